/*
 * Holds a banner list response: a status code and message around a DataBean, whose list holds
 * banners with pic, title, links and linkstype. Banners are read as getData().getList(); no method
 * in these classes assigns a field.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A banner list: picture, title and where a tap leads (linkstype 1 to 5, links).
 */
public class ActorBannerBean {
    private int code;
    private String message;
    /**
     * getData returns this without a check, so it is null if nothing set it, and callers must test
     * it before calling getList.
     */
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
     * The banner list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One banner.
         */
        public static class ListBean {
            private String pic;
            private String title;
            private String links;
            /**
             * Unlike links, this is an int; getLinkstype returns it as stored, with no check
             * against the 1 to 5 range, and 0 if it was never set.
             */
            private int linkstype;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getLinks() {
                return links;
            }

            public int getLinkstype() {
                return linkstype;
            }
        }
    }
}
