/*
 * Subclasses the JPush common service without adding any behavior.
 */
package management.founder.mental.ultimately;

import cn.jpush.android.service.JCommonService;

public class JuryEvaluationService extends JCommonService {
  
}
