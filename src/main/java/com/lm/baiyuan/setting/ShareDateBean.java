/*
 * Holds the invitation page data: totals in integralInfo, the reward parameters and ranking rows
 * in integralList, and the rule text. The nesting repeats a name: the outer integralList field is
 * an IntegralListBeanX, whose own integralList is the row list. So the rows are reached with
 * getIntegralList().getIntegralList(). All amounts are strings, and any level whose key is absent
 * stays null, so each level needs a check.
 */
package com.lm.baiyuan.setting;

import java.util.List;

/**
 * Reply of Member 1028 (LoginModel.shareDate): invitation totals, rewards, ranking and rule.
 */
public class ShareDateBean {

    private IntegralInfoBean integralInfo;
    private IntegralListBeanX integralList;
    /**
     * HTML text.
     */
    private String rule;

    public IntegralInfoBean getIntegralInfo() {
        return integralInfo;
    }

    public IntegralListBeanX getIntegralList() {
        return integralList;
    }

    public String getRule() {
        return rule;
    }

    public static class IntegralInfoBean {
        private String total_num;
        private String total_integral;
        private String total_money;

        public String getTotal_num() {
            return total_num;
        }

        public String getTotal_integral() {
            return total_integral;
        }

        public String getTotal_money() {
            return total_money;
        }
    }

    /**
     * A wrapper object, not a list. It pairs the reward parameters with the ranking rows.
     */
    public static class IntegralListBeanX {
        private ParameterBean parameter;
        private List<IntegralListBean> integralList;

        public ParameterBean getParameter() {
            return parameter;
        }

        public List<IntegralListBean> getIntegralList() {
            return integralList;
        }

        /**
         * Three reward values, each kept as a string.
         */
        public static class ParameterBean {
            private String new_user_reward_money;
            private String parent_user_integral_reward;
            private String parent_user_money_reward;

            public String getNew_user_reward_money() {
                return new_user_reward_money;
            }

            public String getParent_user_integral_reward() {
                return parent_user_integral_reward;
            }

            public String getParent_user_money_reward() {
                return parent_user_money_reward;
            }
        }

        /**
         * One row of the inviters' ranking.
         */
        public static class IntegralListBean {
            private String mobile;
            private String total_num;
            private String total_money;

            public String getMobile() {
                return mobile;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getTotal_money() {
                return total_money;
            }
        }
    }
}
