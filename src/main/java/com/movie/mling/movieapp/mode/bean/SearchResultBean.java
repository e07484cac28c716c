/*
 * Holds a response whose data carries two result lists side by side: actor entries under list and
 * show entries under yibo. Each list may be null or empty on its own, so the two are checked
 * apart. The empty ActorBean class at the end has no fields.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * Search results: actors and shows on air.
 */
public class SearchResultBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The results.
     */
    public static class DataBean {
        /**
         * list and yibo are independent, so one can be empty while the other has results.
         */
        private List<ListBean> list;
        private List<YiboBean> yibo;

        public List<ListBean> getList() {
            return list;
        }

        public List<YiboBean> getYibo() {
            return yibo;
        }

        /**
         * One actor found.
         */
        public static class ListBean {
            /**
             * Actor entries identify by uid, while YiboBean below uses id, so code handling both
             * types must read different fields.
             */
            private String uid;
            private String nickname;
            private String avatar;
            private String status;
            /**
             * zhiye is passed through as a String.
             */
            private String zhiye;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getStatus() {
                return status;
            }

            public String getZhiye() {
                return zhiye;
            }
        }

        /**
         * One show found.
         */
        public static class YiboBean {
            private String id;
            private String title;
            private String titlepic;
            /**
             * ftype_text is held as given; StaffInfoBean's InfoBean has a field with the same
             * name.
             */
            private String ftype_text;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public String getFtype_text() {
                return ftype_text;
            }
        }
    }

    /**
     * An actor found.
     */
    public static class ActorBean {
    }
}
