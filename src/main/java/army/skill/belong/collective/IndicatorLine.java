package army.skill.belong.collective;

/** One line of an indicator (its name, colour and values): {@link chart.indicator.config.model.IndicatorConfig} under the name its callers use. */
public class IndicatorLine extends chart.indicator.config.model.IndicatorConfig {
}
