/*
 * Holds a response whose data wraps one info object with a work's string fields and two grouped
 * lists. starlist groups hold cast items and joblist groups hold crew items, each group a name
 * with its items. Code reads down the chain getData().getInfo() and then each group's getItem();
 * any link may be null when the source left it out. Only the item classes can change after
 * filling, through their choose and see setters.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A work's details with its cast and crew.
 */
public class StaffInfoBean {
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
     * The work.
     */
    public static class DataBean {
        /**
         * The extra info level puts every field below two calls from the response, not one.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * The work, its cast (starlist) and crew (joblist).
         */
        public static class InfoBean {
            private String thumb;
            private String ftype_text;
            private String sname;
            private String aname;
            /**
             * rdate is held as a String; nothing here parses it or checks its format.
             */
            private String rdate;
            private String pingtai;
            private String jishu;
            /**
             * piaofang stays a String, so arithmetic on it needs parsing first, which fails on
             * empty or non-numeric text.
             */
            private String piaofang;
            private String rarea;
            /**
             * Cast and crew are separate lists with separate item classes, so code walking both
             * must handle the two types apart, even where their fields match.
             */
            private List<StarlistBean> starlist;
            private List<JoblistBean> joblist;

            public String getThumb() {
                return thumb;
            }

            public String getFtype_text() {
                return ftype_text;
            }

            public String getSname() {
                return sname;
            }

            public String getAname() {
                return aname;
            }

            public String getRdate() {
                return rdate;
            }

            public String getPingtai() {
                return pingtai;
            }

            public String getJishu() {
                return jishu;
            }

            public String getPiaofang() {
                return piaofang;
            }

            public String getRarea() {
                return rarea;
            }

            public List<StarlistBean> getStarlist() {
                return starlist;
            }

            public List<JoblistBean> getJoblist() {
                return joblist;
            }

            /**
             * One part (fname) and who plays it.
             */
            public static class StarlistBean {
                private String fname;
                /**
                 * item is a list per group, so one part can list several people, and a group with
                 * a null or empty list has no one to show.
                 */
                private List<ItemBeanX> item;

                public String getFname() {
                    return fname;
                }

                public List<ItemBeanX> getItem() {
                    return item;
                }

                /**
                 * One cast member; choose and see are the screen's marks.
                 */
                public static class ItemBeanX {
                    /**
                     * Three ids sit side by side here. ItemBean below has id and uid but no
                     * star_id, so code shared by both item types can't rely on star_id.
                     */
                    private String id;
                    private String star_id;
                    private String uid;
                    private String uname;
                    private String rolename;
                    private String avatar;
                    private int v;
                    /**
                     * choose and see start false on a new instance and are the only fields here
                     * with setters, so they are the state a screen can change after the item is
                     * filled.
                     */
                    private boolean choose;
                    private boolean see;

                    public String getId() {
                        return id;
                    }

                    public String getStar_id() {
                        return star_id;
                    }

                    public String getUid() {
                        return uid;
                    }

                    public String getUname() {
                        return uname;
                    }

                    public String getRolename() {
                        return rolename;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public int getV() {
                        return v;
                    }

                    public boolean isChoose() {
                        return choose;
                    }

                    /**
                     * Changes only this item's flag; other items in this or any other group keep
                     * theirs, so a screen that allows one choice has to clear the rest itself.
                     */
                    public void setChoose(boolean choose) {
                        this.choose = choose;
                    }

                    public boolean isSee() {
                        return see;
                    }

                    /**
                     * Like setChoose, this writes one item's flag and touches nothing else.
                     */
                    public void setSee(boolean see) {
                        this.see = see;
                    }
                }
            }

            /**
             * One job (fname) and who does it.
             */
            public static class JoblistBean {
                /**
                 * fname names the group here, just as it does in StarlistBean.
                 */
                private String fname;
                private List<ItemBean> item;

                public String getFname() {
                    return fname;
                }

                public List<ItemBean> getItem() {
                    return item;
                }

                /**
                 * One crew member; choose and see are the screen's marks.
                 */
                public static class ItemBean {
                    /**
                     * Same fields as ItemBeanX minus star_id and rolename, so a crew item carries
                     * no role name.
                     */
                    private String id;
                    private String uid;
                    private String uname;
                    private String avatar;
                    private int v;
                    /**
                     * Both flags default to false and change only through the setters below.
                     */
                    private boolean choose;
                    private boolean see;

                    public String getId() {
                        return id;
                    }

                    public String getUid() {
                        return uid;
                    }

                    public String getUname() {
                        return uname;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public int getV() {
                        return v;
                    }

                    public boolean isChoose() {
                        return choose;
                    }

                    /**
                     * Sets this crew item's flag alone; StarlistBean items have their own flags
                     * and are not affected.
                     */
                    public void setChoose(boolean choose) {
                        this.choose = choose;
                    }

                    public boolean isSee() {
                        return see;
                    }

                    public void setSee(boolean see) {
                        this.see = see;
                    }
                }
            }
        }
    }
}
