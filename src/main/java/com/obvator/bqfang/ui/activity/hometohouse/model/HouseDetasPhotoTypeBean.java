package com.obvator.bqfang.ui.activity.hometohouse.model;

/**
 * One page of a home's media pager: the address of the picture or video and its kind (全景, 视频, 短视频,
 * 户型图, 照片 ...), by which the pager and its tabs are matched.
 */
public class HouseDetasPhotoTypeBean {

    private String photoPath;
    private String photoType;

    public HouseDetasPhotoTypeBean(String photoPath, String photoType) {
        this.photoPath = photoPath;
        this.photoType = photoType;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }
}
