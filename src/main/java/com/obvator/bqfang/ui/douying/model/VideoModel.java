package com.obvator.bqfang.ui.douying.model;

/**
 * One row of the full-screen short video list. PlayKanDianVideoActivity fills it from a
 * VideoWatchDataBean.Data.Shipin and ShortVideoPlayAdapter reads it; the fields are public and
 * written and read directly, the way the player list uses them.
 */
public class VideoModel {

    /** Video id. */
    public String index;
    public String title;
    /** Address of the video file. */
    public String videoURL;
    /** Picture shown while the video loads. */
    public String placeholderImage;
    /** Cover picture of the row. */
    public String coverPictureUrl;

    /** Kind of the listing the video shows: 1 rent, 2 second-hand, otherwise a new home. */
    public int leixing;
    /** Id of that listing; empty when the video shows none. */
    public String objindex;
    /** Name of that listing. */
    public String guanlian;

    /** The agent of the video: id, avatar, name, store, phone and IM account. */
    public String empIndex;
    public String touxiang;
    public String xingming;
    public String mengdian;
    public String shoujihao;
    public String yx;

    /** Whether the user likes the video, and the like, comment, view and share counts. */
    public boolean dianzan;
    public int dianzanshu;
    public int pinglunshu;
    public int liulanshu;
    public int fenxiangshu;

    /** Share page address and category label of the video. */
    public String h5;
    public String biaoqian;
}
