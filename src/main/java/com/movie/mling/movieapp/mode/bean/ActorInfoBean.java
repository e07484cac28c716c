/*
 * Holds one actor's profile response: a status code and message around a DataBean of string
 * details plus six lists of nested records. VideoBean alone is Parcelable, writing and reading its
 * three strings in one fixed order so a copy can be rebuilt from a Parcel. The other nested types
 * only hold fields and getters, and PhotosBean holds not even those. Reaching a list goes through
 * getData() and then that list's getter, and any step may give null, since nothing in these
 * classes assigns a field.
 */
package com.movie.mling.movieapp.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An actor's profile: details, album, videos, works, schedule, photos and shows on air.
 */
public class ActorInfoBean {
    private int code;
    private String message;
    /**
     * getData returns this as stored, so it is null when no profile was set.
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
     * The actor's profile.
     */
    public static class DataBean {
        /**
         * Every profile detail, level, shengao and tizhong included, is kept as a String, so any
         * arithmetic or comparison on them needs parsing by the caller.
         */
        private String xingming;
        private String zhuye;
        /**
         * isfav is a String flag, not a boolean; the class gives no meaning to its values, so
         * callers compare the text.
         */
        private String isfav;
        private String weibourl;
        private String baikeurl;
        private String avatar;
        private String md_video;
        private String md_img;
        private String level;
        private String pdf;
        private String shengao;
        private String tizhong;
        /**
         * Five of the lists are declared as ArrayList and photos as List; each getter hands back
         * the stored list object itself, so changes made through it show in this bean.
         */
        private ArrayList<AlbumBean> albumlist;
        private ArrayList<VideoBean> videolist;
        private ArrayList<ZuopinBean> zuopinlist;
        private ArrayList<DangqiBean> dangqilist;
        /**
         * PhotosBean declares no fields, so its elements hold no values readable through this
         * class.
         */
        private List<PhotosBean> photos;
        private ArrayList<Yibo> yibo;

        public String getXingming() {
            return xingming;
        }

        public String getZhuye() {
            return zhuye;
        }

        public String getIsfav() {
            return isfav;
        }

        public String getWeibourl() {
            return weibourl;
        }

        public String getBaikeurl() {
            return baikeurl;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMd_video() {
            return md_video;
        }

        public String getMd_img() {
            return md_img;
        }

        public String getLevel() {
            return level;
        }

        public String getPdf() {
            return pdf;
        }

        public String getShengao() {
            return shengao;
        }

        public String getTizhong() {
            return tizhong;
        }

        /**
         * Returns the stored list, not a copy, and null when none was set.
         */
        public ArrayList<AlbumBean> getAlbumlist() {
            return albumlist;
        }

        public ArrayList<VideoBean> getVideolist() {
            return videolist;
        }

        public ArrayList<ZuopinBean> getZuopinlist() {
            return zuopinlist;
        }

        public ArrayList<DangqiBean> getDangqilist() {
            return dangqilist;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public ArrayList<Yibo> getYibo() {
            return yibo;
        }

        /**
         * One album picture.
         */
        public static class AlbumBean {
            private String picurl;

            public String getPicurl() {
                return picurl;
            }
        }

        /**
         * One video; handed to other screens in an Intent, so it is Parcelable.
         */
        public static class VideoBean implements Parcelable {
            /**
             * Field order matters: writeToParcel and the Parcel constructor must handle title,
             * titlepic and url in the same sequence, or values land in the wrong fields after a
             * round trip.
             */
            private String title;
            private String titlepic;
            private String url;

            /**
             * Reads the three strings back in the order writeToParcel wrote them; it is protected,
             * so code outside this package builds copies only through CREATOR.
             */
            protected VideoBean(Parcel in) {
                title = in.readString();
                titlepic = in.readString();
                url = in.readString();
            }

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Android's Parcelable contract looks up this public static CREATOR field to rebuild a
             * VideoBean from a Parcel, or to make an array of them.
             */
            public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
                @Override
                public VideoBean createFromParcel(Parcel in) {
                    return new VideoBean(in);
                }

                @Override
                public VideoBean[] newArray(int size) {
                    // Returns an array of the given size whose slots are all null.
                    return new VideoBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Returning 0 says the written data holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the three strings in a fixed order and ignores flags; a null field is
                // written as a null string and read back as null.
                dest.writeString(title);
                dest.writeString(titlepic);
                dest.writeString(url);
            }
        }

        /**
         * One work with its label/value pairs (ext).
         */
        public static class ZuopinBean {
            private String titlepic;
            private String title;
            private String otitle;
            private String leixing_text;
            private String fid;
            /**
             * Nothing checks that each inner list holds two entries, so callers must test an inner
             * list's size before reading index 1, or an IndexOutOfBoundsException follows.
             */
            private List<List<String>> ext;

            public String getTitlepic() {
                return titlepic;
            }

            public String getTitle() {
                return title;
            }

            public String getOtitle() {
                return otitle;
            }

            public String getLeixing_text() {
                return leixing_text;
            }

            /**
             * fid is a String, so it is compared as text, not as a number.
             */
            public String getFid() {
                return fid;
            }

            public List<List<String>> getExt() {
                return ext;
            }
        }

        /**
         * One schedule entry: from stime to etime, with a note.
         */
        public static class DangqiBean {
            /**
             * stime and etime are plain strings; no format or order is checked, so an etime
             * earlier than stime passes through unchanged.
             */
            private String stime;
            private String etime;
            private String intro;

            public String getStime() {
                return stime;
            }

            public String getEtime() {
                return etime;
            }

            public String getIntro() {
                return intro;
            }
        }

        /**
         * One photo.
         */
        public static class PhotosBean {
        }

        /**
         * One show on air and the actor's part in it.
         */
        public static class Yibo {
            /**
             * Every Yibo field, jishu and piaofang included, is a String, so any sum or sort on
             * them needs parsing first.
             */
            private String id;
            private String thumb;
            private String sname;
            private String ftype_text;
            private String aname;
            private String rdate;
            private String fname;
            private String rolename;
            private String jishu;
            private String piaofang;
            private String pingtai;
            private String rarea;

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getSname() {
                return sname;
            }

            public String getFtype_text() {
                return ftype_text;
            }

            public String getAname() {
                return aname;
            }

            public String getRdate() {
                return rdate;
            }

            public String getFname() {
                return fname;
            }

            public String getRolename() {
                return rolename;
            }

            public String getJishu() {
                return jishu;
            }

            public String getPiaofang() {
                return piaofang;
            }

            public String getPingtai() {
                return pingtai;
            }

            public String getRarea() {
                // Like the other getters, this returns null when the field was never set.
                return rarea;
            }
        }
    }
}
