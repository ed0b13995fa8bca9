/*
 * Collects an account, a company id and a customer number through setters, and when hula is called
 * writes all three into the supplied request parameter map.
 */
package management.scholarship.itself.heavily;

import java.util.HashMap;

import patient.JetSelf;

import propose.effort.influence.human.FollowPainter;

public class FeelingBreak extends FollowPainter {
    public String companyId;
    public String customerNo;
    public String account;

    @Override
    public void hula(HashMap<String, String> params) {
        // Each value is stored under a key from JetSelf.ventrodorsal, and unset fields go in as
        // null because HashMap accepts null values.
        params.put(JetSelf.ventrodorsal("",""), this.account);
        params.put(JetSelf.ventrodorsal("",""), this.companyId);
        params.put(JetSelf.ventrodorsal("",""), this.customerNo);
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    // 调用方所用的名字
    public void munich(String account) {
        setAccount(account);
    }

    public void imprudent(String companyId) {
        setCompanyId(companyId);
    }

    public void hulda(String customerNo) {
        setCustomerNo(customerNo);
    }
}
