/*
 * Holds a bank account's code and name, which are fixed by the constructor, plus an account number
 * and account name that are filled in later through setters. It extends the shared response status
 * type, so it can be passed around as a result object.
 */
package prime.communication.jacket.finish;

import wide.standard.tend.which.ResponseStatus;

public class BankAccountInfo extends ResponseStatus {

    public String code;
    public String bankAccountNumber;
    public String bankAccountName;
    public String name;


    /**
     * The account number and account name stay null until their setters run.
     */
    public BankAccountInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getName() {
        return name;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getCode() {
        return code;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }
}
