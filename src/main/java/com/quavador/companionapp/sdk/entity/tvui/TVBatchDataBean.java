/*
 * Holds one media record (title, dates, counts, people lists) plus nested groups of scores, media
 * details, tags, counts, links and an episode list, and flattens it into an Android Parcel so it
 * can be passed between components. writeToParcel writes the fields in one fixed sequence, and the
 * protected Parcel constructor, called through CREATOR, reads them back in exactly that sequence.
 * Each nested bean has its own CREATOR, writeToParcel and Parcel constructor, which the outer
 * class reaches through writeParcelable and readParcelable. Getters and setters hand out and store
 * the same references, so a list passed to a setter stays shared with the caller. The only state
 * shared between instances is the static CREATOR objects.
 */
package com.quavador.companionapp.sdk.entity.tvui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Instances are built either empty through the public no-argument constructor and filled by
 * setters, or by the Android framework through CREATOR when a Parcel is read. Both paths give an
 * ordinary mutable object with no validation: every field accepts null or any int, and nothing
 * checks that the nested groups agree with the flat fields.
 */
public class TVBatchDataBean  implements Parcelable {

    /**
     * Nested bean fields like this one go through writeParcelable, which writes the concrete class
     * name before the bean's own fields. A null reference is written as a null name and read back
     * as null, so an absent group stays absent after a round trip rather than becoming an empty
     * bean.
     */
    private IqiyiMediaBean iqiyi_media;
    private ScoresBean scores;
    private String year;
    /**
     * Defaults to 0 on an object built by the no-argument constructor, and a parceled 0 reads back
     * as 0, so a missing value and a real zero look the same here.
     */
    private int hot;
    private String title;
    private VstMediaBean vst_media;
    private TagsBean tags;
    private String update_time;
    private String release_date;
    private int series;
    private int movie_length;
    private String title_fulltext;
    private String id;
    private String category;
    private UserAlsoLikeBean user_also_like;
    private WantPopulationBean want_population;
    private UrlsBean urls;
    private ScorePopulationBean score_population;
    /**
     * Declared as Object, so the accessors accept any value at all. Nothing shown reads it except
     * getSeasons and toString.
     */
    private Object seasons;
    private MovieIdsBean movie_ids;
    private CommentCntsBean comment_cnts;
    private WathedPopulationBean wathed_population;
    private StyleRanksBean style_ranks;
    private StylesBean styles;
    private String poster;
    /**
     * Like every list field here, this holds whatever List the setter was given, with no copy, so
     * later changes by the caller show through this object.
     */
    private List<String> screenwriter;
    private List<String> artist_fulltext;
    private List<String> artist;
    private List<String> director;
    private List<String> participator;
    private List<String> union_styles;
    private List<String> director_fulltext;
    private List<String> region;
    private List<String> title_alias;
    private List<String> lan;
    private List<String> awards;
    private List<String> awards_fulltext;

    /**
     * Leaves every reference null and every int 0. Such an object can still be parceled, because
     * writeString, writeStringList and writeParcelable each accept null.
     */
    public TVBatchDataBean() {
    }


    /**
     * The Android framework finds this field by its exact name, CREATOR, when it rebuilds a
     * TVBatchDataBean from a Parcel, so renaming it or making it non-static breaks unparceling.
     */
    public static final Creator<TVBatchDataBean> CREATOR = new Creator<TVBatchDataBean>() {
        @Override
        public TVBatchDataBean createFromParcel(Parcel in) {
            // The Parcel is positioned at the first byte this object wrote. The constructor
            // consumes exactly what writeToParcel produced and leaves the position after it.
            return new TVBatchDataBean(in);
        }

        @Override
        public TVBatchDataBean[] newArray(int size) {
            // Returns an array of size nulls. The framework fills it when it reads an array of
            // these beans.
            return new TVBatchDataBean[size];
        }
    };


    /**
     * 0 says the flattened form holds no file descriptors. The nested beans also hold none, and
     * they return 0 as well.
     */
    public int describeContents() {
        return 0;
    }


    // seasons, screenwriter, awards and awards_fulltext are not parceled
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types of these writes are the wire format. The Parcel constructor must
        // read the same types in the same sequence, because a Parcel carries no field names. For
        // example, inserting one writeInt before year would make readString at that spot read the
        // int's bytes, and every later field would be misread.
        dest.writeParcelable(iqiyi_media, flags);
        dest.writeParcelable(scores, flags);
        // year is written as a String, not an int, so the constructor must use readString here. A
        // null year reads back as null.
        dest.writeString(year);
        dest.writeInt(hot);
        dest.writeString(title);
        dest.writeParcelable(vst_media, flags);
        dest.writeParcelable(tags, flags);
        dest.writeString(update_time);
        dest.writeString(release_date);
        // series and movie_length are adjacent ints. Swapping these two writes without swapping
        // the two reads would silently exchange their values, because both have the same type.
        dest.writeInt(series);
        dest.writeInt(movie_length);
        dest.writeString(title_fulltext);
        dest.writeString(id);
        dest.writeString(category);
        dest.writeParcelable(user_also_like, flags);
        dest.writeParcelable(want_population, flags);
        dest.writeParcelable(urls, flags);
        dest.writeParcelable(score_population, flags);
        // flags is passed down unchanged, although none of the nested writeToParcel methods use
        // it.
        dest.writeParcelable(movie_ids, flags);
        dest.writeParcelable(comment_cnts, flags);
        dest.writeParcelable(wathed_population, flags);
        dest.writeParcelable(style_ranks, flags);
        dest.writeParcelable(styles, flags);
        dest.writeString(poster);
        // writeStringList writes the element count and then each string. For ["A", "B"] it writes
        // 2, "A", "B". A null list writes -1 instead, and createStringArrayList turns that back
        // into null.
        dest.writeStringList(artist_fulltext);
        dest.writeStringList(artist);
        dest.writeStringList(director);
        dest.writeStringList(participator);
        dest.writeStringList(union_styles);
        dest.writeStringList(director_fulltext);
        dest.writeStringList(region);
        dest.writeStringList(title_alias);
        // lan is the last field written. A new parceled field appended after it must also be read
        // after lan in the constructor.
        dest.writeStringList(lan);
    }

    /**
     * Mirrors writeToParcel read for read. The four fields that writeToParcel leaves out are never
     * read, so on a rebuilt object they are null whatever they held before.
     */
    protected TVBatchDataBean(Parcel in) {
        // readParcelable reads the class name that writeParcelable stored, loads that class
        // through the given loader, and calls its CREATOR. Passing the nested class's own loader
        // lets the lookup succeed where the default loader could not see the class.
        iqiyi_media = in.readParcelable(IqiyiMediaBean.class.getClassLoader());
        scores = in.readParcelable(ScoresBean.class.getClassLoader());
        // Reads year as a String to match writeString, keeping the alignment with writeToParcel.
        year = in.readString();
        hot = in.readInt();
        title = in.readString();
        vst_media = in.readParcelable(VstMediaBean.class.getClassLoader());
        tags = in.readParcelable(TagsBean.class.getClassLoader());
        update_time = in.readString();
        release_date = in.readString();
        // series then movie_length, the same order in which writeToParcel wrote them.
        series = in.readInt();
        movie_length = in.readInt();
        title_fulltext = in.readString();
        id = in.readString();
        category = in.readString();
        user_also_like = in.readParcelable(UserAlsoLikeBean.class.getClassLoader());
        want_population = in.readParcelable(WantPopulationBean.class.getClassLoader());
        urls = in.readParcelable(UrlsBean.class.getClassLoader());
        score_population = in.readParcelable(ScorePopulationBean.class.getClassLoader());
        movie_ids = in.readParcelable(MovieIdsBean.class.getClassLoader());
        comment_cnts = in.readParcelable(CommentCntsBean.class.getClassLoader());
        wathed_population = in.readParcelable(WathedPopulationBean.class.getClassLoader());
        style_ranks = in.readParcelable(StyleRanksBean.class.getClassLoader());
        styles = in.readParcelable(StylesBean.class.getClassLoader());
        poster = in.readString();
        // createStringArrayList builds a new ArrayList for each list field, so the rebuilt object
        // shares no list with the one that was written.
        artist_fulltext = in.createStringArrayList();
        artist = in.createStringArrayList();
        director = in.createStringArrayList();
        participator = in.createStringArrayList();
        union_styles = in.createStringArrayList();
        director_fulltext = in.createStringArrayList();
        region = in.createStringArrayList();
        title_alias = in.createStringArrayList();
        // After lan the Parcel holds nothing more from this object. screenwriter, awards,
        // awards_fulltext and seasons keep their Java default of null.
        lan = in.createStringArrayList();
    }

    /**
     * Returns the stored reference itself, so changes made through the returned bean affect this
     * object.
     */
    public IqiyiMediaBean getIqiyi_media() {
        return iqiyi_media;
    }

    public void setIqiyi_media(IqiyiMediaBean iqiyi_media) {
        this.iqiyi_media = iqiyi_media;
    }

    public ScoresBean getScores() {
        return scores;
    }

    public void setScores(ScoresBean scores) {
        this.scores = scores;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VstMediaBean getVst_media() {
        return vst_media;
    }

    public void setVst_media(VstMediaBean vst_media) {
        this.vst_media = vst_media;
    }

    public TagsBean getTags() {
        return tags;
    }

    public void setTags(TagsBean tags) {
        this.tags = tags;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public int getMovie_length() {
        return movie_length;
    }

    public void setMovie_length(int movie_length) {
        this.movie_length = movie_length;
    }

    public String getTitle_fulltext() {
        return title_fulltext;
    }

    public void setTitle_fulltext(String title_fulltext) {
        this.title_fulltext = title_fulltext;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public UserAlsoLikeBean getUser_also_like() {
        return user_also_like;
    }

    public void setUser_also_like(UserAlsoLikeBean user_also_like) {
        this.user_also_like = user_also_like;
    }

    public WantPopulationBean getWant_population() {
        return want_population;
    }

    public void setWant_population(WantPopulationBean want_population) {
        this.want_population = want_population;
    }

    public UrlsBean getUrls() {
        return urls;
    }

    public void setUrls(UrlsBean urls) {
        this.urls = urls;
    }

    public ScorePopulationBean getScore_population() {
        return score_population;
    }

    public void setScore_population(ScorePopulationBean score_population) {
        this.score_population = score_population;
    }

    /**
     * Returns whatever was passed to setSeasons. It is null on any object rebuilt from a Parcel.
     */
    public Object getSeasons() {
        return seasons;
    }

    public void setSeasons(Object seasons) {
        this.seasons = seasons;
    }

    public MovieIdsBean getMovie_ids() {
        return movie_ids;
    }

    public void setMovie_ids(MovieIdsBean movie_ids) {
        this.movie_ids = movie_ids;
    }

    public CommentCntsBean getComment_cnts() {
        return comment_cnts;
    }

    public void setComment_cnts(CommentCntsBean comment_cnts) {
        this.comment_cnts = comment_cnts;
    }

    public WathedPopulationBean getWathed_population() {
        return wathed_population;
    }

    public void setWathed_population(WathedPopulationBean wathed_population) {
        this.wathed_population = wathed_population;
    }

    public StyleRanksBean getStyle_ranks() {
        return style_ranks;
    }

    public void setStyle_ranks(StyleRanksBean style_ranks) {
        this.style_ranks = style_ranks;
    }

    public StylesBean getStyles() {
        return styles;
    }

    public void setStyles(StylesBean styles) {
        this.styles = styles;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     * On an object rebuilt from a Parcel this returns null, even if the original held a list.
     */
    public List<String> getScreenwriter() {
        return screenwriter;
    }

    public void setScreenwriter(List<String> screenwriter) {
        this.screenwriter = screenwriter;
    }

    public List<String> getArtist_fulltext() {
        return artist_fulltext;
    }

    public void setArtist_fulltext(List<String> artist_fulltext) {
        this.artist_fulltext = artist_fulltext;
    }

    public List<String> getArtist() {
        return artist;
    }

    public void setArtist(List<String> artist) {
        this.artist = artist;
    }

    public List<String> getDirector() {
        return director;
    }

    public void setDirector(List<String> director) {
        this.director = director;
    }

    public List<String> getParticipator() {
        return participator;
    }

    public void setParticipator(List<String> participator) {
        this.participator = participator;
    }

    public List<String> getUnion_styles() {
        return union_styles;
    }

    public void setUnion_styles(List<String> union_styles) {
        this.union_styles = union_styles;
    }

    public List<String> getDirector_fulltext() {
        return director_fulltext;
    }

    public void setDirector_fulltext(List<String> director_fulltext) {
        this.director_fulltext = director_fulltext;
    }

    public List<String> getRegion() {
        return region;
    }

    public void setRegion(List<String> region) {
        this.region = region;
    }

    public List<String> getTitle_alias() {
        return title_alias;
    }

    public void setTitle_alias(List<String> title_alias) {
        this.title_alias = title_alias;
    }

    public List<String> getLan() {
        return lan;
    }

    public void setLan(List<String> lan) {
        this.lan = lan;
    }

    /**
     * Like screenwriter, this is null after a Parcel round trip because it is never written.
     */
    public List<String> getAwards() {
        return awards;
    }

    public void setAwards(List<String> awards) {
        this.awards = awards;
    }

    public List<String> getAwards_fulltext() {
        return awards_fulltext;
    }

    public void setAwards_fulltext(List<String> awards_fulltext) {
        this.awards_fulltext = awards_fulltext;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation. String fields are wrapped in single quotes, and
        // null values print as null. Nested beans print through their own toString, and only the
        // media bean and the episode bean override it, so the other groups print in Object's
        // default class@hash form. All fields are included, including the four that are never
        // parceled.
        return "TVBatchDataBean{" +
                "iqiyi_media=" + iqiyi_media +
                ", scores=" + scores +
                ", year='" + year + '\'' +
                ", hot=" + hot +
                ", title='" + title + '\'' +
                ", vst_media=" + vst_media +
                ", tags=" + tags +
                ", update_time='" + update_time + '\'' +
                ", release_date='" + release_date + '\'' +
                ", series=" + series +
                ", movie_length=" + movie_length +
                ", title_fulltext='" + title_fulltext + '\'' +
                ", id='" + id + '\'' +
                ", category='" + category + '\'' +
                ", user_also_like=" + user_also_like +
                ", want_population=" + want_population +
                ", urls=" + urls +
                ", score_population=" + score_population +
                ", seasons=" + seasons +
                ", movie_ids=" + movie_ids +
                ", comment_cnts=" + comment_cnts +
                ", wathed_population=" + wathed_population +
                ", style_ranks=" + style_ranks +
                ", styles=" + styles +
                ", poster='" + poster + '\'' +
                ", screenwriter=" + screenwriter +
                ", artist_fulltext=" + artist_fulltext +
                ", artist=" + artist +
                ", director=" + director +
                ", participator=" + participator +
                ", union_styles=" + union_styles +
                ", director_fulltext=" + director_fulltext +
                ", region=" + region +
                ", title_alias=" + title_alias +
                ", lan=" + lan +
                ", awards=" + awards +
                ", awards_fulltext=" + awards_fulltext +
                '}';
    }


    /**
     * Parcels no data at all. Its writeToParcel writes nothing and its Parcel constructor reads
     * nothing, so a non-null instance survives a round trip only as an empty bean whose field is
     * null.
     */
    public static class StyleRanksBean implements Parcelable {
        /**
         * Reads nothing, which matches the empty writeToParcel. That keeps the outer object's read
         * sequence aligned, since no bytes are left over for the next outer field to trip on.
         */
        protected StyleRanksBean(Parcel in) {
        }

        /**
         * The only way shown to obtain an instance: only the protected Parcel constructor is
         * declared, so other code needs access to that constructor.
         */
        public static final Creator<StyleRanksBean> CREATOR = new Creator<StyleRanksBean>() {
            @Override
            public StyleRanksBean createFromParcel(Parcel in) {
                return new StyleRanksBean(in);
            }

            @Override
            public StyleRanksBean[] newArray(int size) {
                return new StyleRanksBean[size];
            }
        };

        /**
         * 0 because nothing is written for this bean at all.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Its type does not implement Parcelable and is never written, so the value exists only in
         * memory.
         */
        private DoubanStyleRanksBean douban_style_ranks;


        // douban_style_ranks is not parceled
        public void writeToParcel(Parcel dest, int flags) {

        }

        public DoubanStyleRanksBean getDouban_style_ranks() {
            return douban_style_ranks;
        }

        public void setDouban_style_ranks(DoubanStyleRanksBean douban_style_ranks) {
            this.douban_style_ranks = douban_style_ranks;
        }

        /**
         * Declares no members. It serves only as the type of the field above.
         */
        public static class DoubanStyleRanksBean {
        }
    }

    /**
     * Parcels a single int. The constructor reads it with readInt in the same slot where
     * writeToParcel wrote it with writeInt.
     */
    public static class WathedPopulationBean implements Parcelable {
        protected WathedPopulationBean(Parcel in) {
            // The only read, matching the single writeInt in writeToParcel.
            douban_wathed_population = in.readInt();
        }

        /**
         * Called by the outer constructor's readParcelable once it has matched this class name.
         */
        public static final Creator<WathedPopulationBean> CREATOR = new Creator<WathedPopulationBean>() {
            @Override
            public WathedPopulationBean createFromParcel(Parcel in) {
                return new WathedPopulationBean(in);
            }

            @Override
            public WathedPopulationBean[] newArray(int size) {
                return new WathedPopulationBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * Defaults to 0 when never set and stays 0 through a round trip.
         */
        private int douban_wathed_population;

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(douban_wathed_population);
        }

        public int getDouban_wathed_population() {
            return douban_wathed_population;
        }

        public void setDouban_wathed_population(int douban_wathed_population) {
            this.douban_wathed_population = douban_wathed_population;
        }
    }

    /**
     * Parcels two ints, short count first and long count second. The constructor relies on that
     * order.
     */
    public static class CommentCntsBean implements Parcelable {
        protected CommentCntsBean(Parcel in) {
            // With short=5 and long=2 the Parcel holds 5 then 2. Reading in this order restores 5
            // and 2, but swapped reads would give 2 and 5 with no error, since both are ints.
            douban_short_comment_cnt = in.readInt();
            douban_long_comment_cnt = in.readInt();
        }

        /**
         * Same pattern as the other nested creators: createFromParcel starts at this bean's first
         * int.
         */
        public static final Creator<CommentCntsBean> CREATOR = new Creator<CommentCntsBean>() {
            @Override
            public CommentCntsBean createFromParcel(Parcel in) {
                return new CommentCntsBean(in);
            }

            @Override
            public CommentCntsBean[] newArray(int size) {
                return new CommentCntsBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        private int douban_short_comment_cnt;
        private int douban_long_comment_cnt;

        /**
         * The write order here must stay short count then long count to match the constructor.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(douban_short_comment_cnt);
            dest.writeInt(douban_long_comment_cnt);
        }

        public int getDouban_short_comment_cnt() {
            return douban_short_comment_cnt;
        }

        public void setDouban_short_comment_cnt(int douban_short_comment_cnt) {
            this.douban_short_comment_cnt = douban_short_comment_cnt;
        }

        public int getDouban_long_comment_cnt() {
            return douban_long_comment_cnt;
        }

        public void setDouban_long_comment_cnt(int douban_long_comment_cnt) {
            this.douban_long_comment_cnt = douban_long_comment_cnt;
        }
    }

    /**
     * Parcels a single String, which may be null and reads back as null.
     */
    public static class MovieIdsBean implements Parcelable {
        protected MovieIdsBean(Parcel in) {
            // The only read, matching writeString in writeToParcel.
            douban_movie_id = in.readString();
        }

        public static final Creator<MovieIdsBean> CREATOR = new Creator<MovieIdsBean>() {
            @Override
            public MovieIdsBean createFromParcel(Parcel in) {
                return new MovieIdsBean(in);
            }

            @Override
            public MovieIdsBean[] newArray(int size) {
                return new MovieIdsBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * Kept as a String, so it is written and read with the String calls, not readInt or
         * readLong.
         */
        private String douban_movie_id;

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(douban_movie_id);
        }

        public String getDouban_movie_id() {
            return douban_movie_id;
        }

        public void setDouban_movie_id(String douban_movie_id) {
            this.douban_movie_id = douban_movie_id;
        }
    }

    /**
     * Parcels a single int, read and written in the same slot.
     */
    public static class ScorePopulationBean implements Parcelable {
        protected ScorePopulationBean(Parcel in) {
            douban_score_population = in.readInt();
        }

        public static final Creator<ScorePopulationBean> CREATOR = new Creator<ScorePopulationBean>() {
            @Override
            public ScorePopulationBean createFromParcel(Parcel in) {
                return new ScorePopulationBean(in);
            }

            @Override
            public ScorePopulationBean[] newArray(int size) {
                return new ScorePopulationBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * 0 unless set, including on a bean that was parceled with 0.
         */
        private int douban_score_population;

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(douban_score_population);
        }

        public int getDouban_score_population() {
            return douban_score_population;
        }

        public void setDouban_score_population(int douban_score_population) {
            this.douban_score_population = douban_score_population;
        }
    }

    /**
     * Parcels a single String, which may be null.
     */
    public static class UrlsBean implements Parcelable {
        protected UrlsBean(Parcel in) {
            douban_url = in.readString();
        }

        public static final Creator<UrlsBean> CREATOR = new Creator<UrlsBean>() {
            @Override
            public UrlsBean createFromParcel(Parcel in) {
                return new UrlsBean(in);
            }

            @Override
            public UrlsBean[] newArray(int size) {
                return new UrlsBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * Stored as plain text. Nothing here checks its format.
         */
        private String douban_url;

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(douban_url);
        }

        public String getDouban_url() {
            return douban_url;
        }

        public void setDouban_url(String douban_url) {
            this.douban_url = douban_url;
        }
    }

    /**
     * Parcels a single int, read and written in the same slot.
     */
    public static class WantPopulationBean implements Parcelable {
        protected WantPopulationBean(Parcel in) {
            douban_want_population = in.readInt();
        }

        public static final Creator<WantPopulationBean> CREATOR = new Creator<WantPopulationBean>() {
            @Override
            public WantPopulationBean createFromParcel(Parcel in) {
                return new WantPopulationBean(in);
            }

            @Override
            public WantPopulationBean[] newArray(int size) {
                return new WantPopulationBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * 0 unless set.
         */
        private int douban_want_population;

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(douban_want_population);
        }

        public int getDouban_want_population() {
            return douban_want_population;
        }

        public void setDouban_want_population(int douban_want_population) {
            this.douban_want_population = douban_want_population;
        }
    }

    /**
     * Parcels one string list. A null list writes -1 and reads back as null.
     */
    public static class UserAlsoLikeBean implements Parcelable {
        protected UserAlsoLikeBean(Parcel in) {
            // Creates a new ArrayList, or null when the writer stored a null list.
            douban_also_like = in.createStringArrayList();
        }

        public static final Creator<UserAlsoLikeBean> CREATOR = new Creator<UserAlsoLikeBean>() {
            @Override
            public UserAlsoLikeBean createFromParcel(Parcel in) {
                return new UserAlsoLikeBean(in);
            }

            @Override
            public UserAlsoLikeBean[] newArray(int size) {
                return new UserAlsoLikeBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * Held by reference. setDouban_also_like stores the caller's list without copying it.
         */
        private List<String> douban_also_like;

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(douban_also_like);
        }

        public List<String> getDouban_also_like() {
            return douban_also_like;
        }

        public void setDouban_also_like(List<String> douban_also_like) {
            this.douban_also_like = douban_also_like;
        }
    }

    /**
     * Parcels one string list, using the same count-then-strings layout as the outer list fields.
     */
    public static class TagsBean implements Parcelable {
        protected TagsBean(Parcel in) {
            // Returns null when the writer stored a null list, and a fresh list otherwise.
            iqiyi_tags = in.createStringArrayList();
        }

        public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
            @Override
            public TagsBean createFromParcel(Parcel in) {
                return new TagsBean(in);
            }

            @Override
            public TagsBean[] newArray(int size) {
                return new TagsBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * Held by reference, shared with whoever passed it to the setter.
         */
        private List<String> iqiyi_tags;

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(iqiyi_tags);
        }

        public List<String> getIqiyi_tags() {
            return iqiyi_tags;
        }

        public void setIqiyi_tags(List<String> iqiyi_tags) {
            this.iqiyi_tags = iqiyi_tags;
        }

    }

    /**
     * Parcels an int and two Strings in the order playCount, posterUrl, videoId. The constructor
     * reads the same order.
     */
    public static class VstMediaBean implements Parcelable {
        protected VstMediaBean(Parcel in) {
            // Reads the int first, then the two Strings. posterUrl and videoId are both Strings,
            // so exchanging their reads would silently swap them.
            playCount = in.readInt();
            posterUrl = in.readString();
            videoId = in.readString();
        }

        public static final Creator<VstMediaBean> CREATOR = new Creator<VstMediaBean>() {
            @Override
            public VstMediaBean createFromParcel(Parcel in) {
                return new VstMediaBean(in);
            }

            @Override
            public VstMediaBean[] newArray(int size) {
                return new VstMediaBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * 0 unless set.
         */
        private int playCount;
        private String posterUrl;
        /**
         * A String here, unlike the long videoId in the media bean and the episode bean.
         */
        private String videoId;

        /**
         * Keep this order aligned with the constructor: int, then posterUrl, then videoId.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(playCount);
            dest.writeString(posterUrl);
            dest.writeString(videoId);
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }

    /**
     * Parcels two doubles, written and read in the same order.
     */
    public static class ScoresBean implements Parcelable {
        protected ScoresBean(Parcel in) {
            // A double takes 8 bytes, so these two reads consume 16 bytes. Reading with readInt or
            // readFloat would leave the later outer fields misaligned.
            iqiyi_score = in.readDouble();
            douban_score = in.readDouble();
        }

        public static final Creator<ScoresBean> CREATOR = new Creator<ScoresBean>() {
            @Override
            public ScoresBean createFromParcel(Parcel in) {
                return new ScoresBean(in);
            }

            @Override
            public ScoresBean[] newArray(int size) {
                return new ScoresBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * 0.0 unless set, so an unset score and a real zero cannot be told apart.
         */
        private double iqiyi_score;
        private double douban_score;

        /**
         * Same order as the constructor: the first score, then the second.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(iqiyi_score);
            dest.writeDouble(douban_score);
        }

        public double getIqiyi_score() {
            return iqiyi_score;
        }

        public void setIqiyi_score(double iqiyi_score) {
            this.iqiyi_score = iqiyi_score;
        }

        public double getDouban_score() {
            return douban_score;
        }

        public void setDouban_score(double douban_score) {
            this.douban_score = douban_score;
        }
    }

    /**
     * Parcels one string list, using the same count-then-strings layout as the other list beans.
     */
    public static class StylesBean implements Parcelable {
        protected StylesBean(Parcel in) {
            // Null when the writer stored a null list.
            douban_styles = in.createStringArrayList();
        }

        public static final Creator<StylesBean> CREATOR = new Creator<StylesBean>() {
            @Override
            public StylesBean createFromParcel(Parcel in) {
                return new StylesBean(in);
            }

            @Override
            public StylesBean[] newArray(int size) {
                return new StylesBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * Held by reference, as with the other list fields.
         */
        private List<String> douban_styles;

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(douban_styles);
        }

        public List<String> getDouban_styles() {
            return douban_styles;
        }

        public void setDouban_styles(List<String> douban_styles) {
            this.douban_styles = douban_styles;
        }
    }

    /**
     * The largest nested bean. It parcels fifteen scalar and String fields in a fixed order and
     * then its episode list, as a typed list of EpInfoBean.
     */
    public static class IqiyiMediaBean implements Parcelable {
        protected IqiyiMediaBean(Parcel in) {
            // albumId and videoId are longs and take 8 bytes each. Reading either with readInt
            // would shift every later field of this bean and of the outer object.
            albumId = in.readLong();
            videoId = in.readLong();
            // This int belongs to the media bean and is separate from the outer object's hot field
            // of the same name.
            hot = in.readInt();
            type = in.readString();
            isVip = in.readInt();
            effective = in.readInt();
            picUrl = in.readString();
            playCount = in.readInt();
            sourceCode = in.readInt();
            focusName = in.readString();
            posterUrl = in.readString();
            epProbation = in.readInt();
            series = in.readInt();
            channelId = in.readInt();
            desc = in.readString();
            // The list comes last in both the read and the write sequence. createTypedArrayList
            // reads the count and then builds each element through EpInfoBean.CREATOR, returning
            // null if a null list was written.
            epInfo = in.createTypedArrayList(EpInfoBean.CREATOR);
        }

        /**
         * Reached from the outer readParcelable, which matches this class by the name that
         * writeParcelable stored.
         */
        public static final Creator<IqiyiMediaBean> CREATOR = new Creator<IqiyiMediaBean>() {
            @Override
            public IqiyiMediaBean createFromParcel(Parcel in) {
                return new IqiyiMediaBean(in);
            }

            @Override
            public IqiyiMediaBean[] newArray(int size) {
                return new IqiyiMediaBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * A long, so values above the int range survive parceling.
         */
        private long albumId;
        private long videoId;
        private int hot;
        private String type;
        private int isVip;
        private int effective;
        private String picUrl;
        private int playCount;
        private int sourceCode;
        private String focusName;
        private String posterUrl;
        private int epProbation;
        private int series;
        private int channelId;
        private String desc;

        /**
         * Elements must all be EpInfoBean, because the typed list calls store no class name per
         * element and are read back only through EpInfoBean.CREATOR.
         */
        private List<EpInfoBean> epInfo;

        /**
         * The order of these writes must match the constructor exactly. There are sixteen writes
         * in both places, and the list comes last.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(albumId);
            dest.writeLong(videoId);
            dest.writeInt(hot);
            dest.writeString(type);
            dest.writeInt(isVip);
            dest.writeInt(effective);
            dest.writeString(picUrl);
            dest.writeInt(playCount);
            dest.writeInt(sourceCode);
            dest.writeString(focusName);
            dest.writeString(posterUrl);
            dest.writeInt(epProbation);
            dest.writeInt(series);
            dest.writeInt(channelId);
            dest.writeString(desc);
            // writeTypedList writes the count, then a presence marker and the element's own
            // writeToParcel output for each entry. A null entry is written as absent and read back
            // as null.
            dest.writeTypedList(epInfo);
        }



        public long getAlbumId() {
            return albumId;
        }

        public void setAlbumId(long albumId) {
            this.albumId = albumId;
        }

        public long getVideoId() {
            return videoId;
        }

        public void setVideoId(long videoId) {
            this.videoId = videoId;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getEffective() {
            return effective;
        }

        public void setEffective(int effective) {
            this.effective = effective;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public int getSourceCode() {
            return sourceCode;
        }

        public void setSourceCode(int sourceCode) {
            this.sourceCode = sourceCode;
        }

        public String getFocusName() {
            return focusName;
        }

        public void setFocusName(String focusName) {
            this.focusName = focusName;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public int getEpProbation() {
            return epProbation;
        }

        public void setEpProbation(int epProbation) {
            this.epProbation = epProbation;
        }

        public int getSeries() {
            return series;
        }

        public void setSeries(int series) {
            this.series = series;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns the stored list itself, so callers that change it change this bean.
         */
        public List<EpInfoBean> getEpInfo() {
            return epInfo;
        }

        public void setEpInfo(List<EpInfoBean> epInfo) {
            this.epInfo = epInfo;
        }

        @Override
        public String toString() {
            // epInfo prints through the list's own toString, which calls EpInfoBean.toString for
            // each element. String fields are single-quoted, and nulls print as null.
            return "IqiyiMediaBean{" +
                    "albumId=" + albumId +
                    ", videoId=" + videoId +
                    ", hot=" + hot +
                    ", type='" + type + '\'' +
                    ", isVip=" + isVip +
                    ", effective=" + effective +
                    ", picUrl='" + picUrl + '\'' +
                    ", playCount=" + playCount +
                    ", sourceCode=" + sourceCode +
                    ", focusName='" + focusName + '\'' +
                    ", posterUrl='" + posterUrl + '\'' +
                    ", epProbation=" + epProbation +
                    ", series=" + series +
                    ", channelId=" + channelId +
                    ", desc='" + desc + '\'' +
                    ", epInfo=" + epInfo +
                    '}';
        }

        /**
         * One entry of the media bean's episode list. It parcels ten fields, and its Parcel
         * constructor and writeToParcel use the same order, starting with epOrder and ending with
         * epFocus.
         */
        public static class EpInfoBean implements Parcelable {

            /**
             * Reads fields in the same order writeToParcel writes them, even though writeToParcel
             * appears after toString in the class.
             */
            protected EpInfoBean(Parcel in) {
                epOrder = in.readInt();
                year = in.readString();
                epIsVip = in.readInt();
                epLen = in.readInt();
                epPicUrl = in.readString();
                // videoId is a long, so readLong must pair with the writeLong in writeToParcel.
                videoId = in.readLong();
                type = in.readString();
                epName = in.readString();
                epType = in.readInt();
                epFocus = in.readString();
            }

            /**
             * Used by createTypedArrayList in the media bean's constructor as well as by any
             * direct unparceling.
             */
            public static final Creator<EpInfoBean> CREATOR = new Creator<EpInfoBean>() {
                @Override
                public EpInfoBean createFromParcel(Parcel in) {
                    return new EpInfoBean(in);
                }

                @Override
                public EpInfoBean[] newArray(int size) {
                    return new EpInfoBean[size];
                }
            };

            public int describeContents() {
                return 0;
            }

            /**
             * 0 unless set. It is stored and parceled as given, with no sorting of the episode
             * list.
             */
            private int epOrder;
            private String year;
            private int epIsVip;
            private int epLen;
            private String epPicUrl;
            /**
             * A long, like the media bean's videoId, and unlike the String videoId in the
             * VstMediaBean.
             */
            private long videoId;
            private String type;
            private String epName;
            private int epType;
            private String epFocus;

            public int getEpOrder() {
                return epOrder;
            }

            public void setEpOrder(int epOrder) {
                this.epOrder = epOrder;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public int getEpIsVip() {
                return epIsVip;
            }

            public void setEpIsVip(int epIsVip) {
                this.epIsVip = epIsVip;
            }

            public int getEpLen() {
                return epLen;
            }

            public void setEpLen(int epLen) {
                this.epLen = epLen;
            }

            public String getEpPicUrl() {
                return epPicUrl;
            }

            public void setEpPicUrl(String epPicUrl) {
                this.epPicUrl = epPicUrl;
            }

            public long getVideoId() {
                return videoId;
            }

            public void setVideoId(long videoId) {
                this.videoId = videoId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getEpName() {
                return epName;
            }

            public void setEpName(String epName) {
                this.epName = epName;
            }

            public int getEpType() {
                return epType;
            }

            public void setEpType(int epType) {
                this.epType = epType;
            }

            public String getEpFocus() {
                return epFocus;
            }

            public void setEpFocus(String epFocus) {
                this.epFocus = epFocus;
            }

            @Override
            public String toString() {
                // Builds the text that the media bean's toString shows for each episode. String
                // fields are single-quoted, and nulls print as null.
                return "EpInfoBean{" +
                        "epOrder=" + epOrder +
                        ", year='" + year + '\'' +
                        ", epIsVip=" + epIsVip +
                        ", epLen=" + epLen +
                        ", epPicUrl='" + epPicUrl + '\'' +
                        ", videoId=" + videoId +
                        ", type='" + type + '\'' +
                        ", epName='" + epName + '\'' +
                        ", epType=" + epType +
                        ", epFocus='" + epFocus + '\'' +
                        '}';
            }


            /**
             * Must keep the same sequence as the Parcel constructor: int, String, int, int,
             * String, long, String, String, int, String.
             */
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(epOrder);
                dest.writeString(year);
                dest.writeInt(epIsVip);
                dest.writeInt(epLen);
                dest.writeString(epPicUrl);
                dest.writeLong(videoId);
                dest.writeString(type);
                dest.writeString(epName);
                dest.writeInt(epType);
                dest.writeString(epFocus);
            }
        }
    }
}
