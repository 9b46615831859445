/*
 * Response shape for an approval process. Its result holds a list of exams entries, each with
 * state, ctype, aname, etime, ereason and sign, read through getters. It has no setters or
 * constructors, so values are filled reflectively, for example by Gson.
 */
package com.zenvevel.projectmanager.http.oa;

import java.util.List;

public class OAApprovalProcessEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ExamsBean> exams;

        public List<ExamsBean> getExams() {
            return exams;
        }

        public static class ExamsBean {

            /**
             * state and ctype are ints, so a missing JSON key leaves them 0. Missing string fields
             * stay null.
             */
            private int state;
            private int ctype;
            private String aname;
            private String etime;
            private String ereason;
            private String sign;

            public int getState() {
                return state;
            }

            public int getCtype() {
                return ctype;
            }

            public String getAname() {
                return aname;
            }

            public String getEtime() {
                return etime;
            }

            public String getEreason() {
                return ereason;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
