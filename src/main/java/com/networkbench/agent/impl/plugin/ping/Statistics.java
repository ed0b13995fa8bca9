/*
 * Computes plain descriptive statistics over double arrays: mean builds on sum, both variances
 * build on mean, and the standard deviations are square roots of those variances.
 */
package com.networkbench.agent.impl.plugin.ping;

public class Statistics {

    public double sum(double[] values) {
        double sum = 0.0;
        for (int i = 0; i < values.length; i++) {
            sum += values[i];
        }
        return sum;
    }

    public double variance(double[] values) {
        double avg = mean(values);
        double s = 0.0;
        for (int i = 0; i < values.length; i++) {
            s += Math.pow(values[i] - avg, 2);
        }
        // Divides by n, the population form; an empty array yields NaN because the result is
        // 0.0/0.
        return s / values.length;
    }

    public double sampleVariance(double[] values) {
        double avg = mean(values);
        double s = 0.0;
        for (int i = 0; i < values.length; i++) {
            s += Math.pow(values[i] - avg, 2);
        }
        // Divides by n - 1; for example, {1, 3} has mean 2 and a squared-deviation sum of 2, so
        // the result is 2.0, while a single element gives 0.0/0 = NaN.
        return s / (values.length - 1);
    }

    public double mean(double[] values) {
        return sum(values) / values.length;
    }

    public double standardDeviation(double[] values) {
        return Math.sqrt(variance(values));
    }

    // 样本方差的标准差
    public double sampleStandardDeviation(double[] values) {
        return Math.sqrt(sampleVariance(values));
    }
}
