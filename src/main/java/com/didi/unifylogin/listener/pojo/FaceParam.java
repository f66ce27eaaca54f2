/*
 * Carries the parameters for a face-check request. Name, description and the enabled flag are set
 * through chained setters that return this, while type has a plain void setter and must be set in
 * a separate statement.
 */
package com.didi.unifylogin.listener.pojo;

/**
 * <p>
 * 人脸刷脸接口所使用的具体参数
 */
public class FaceParam {
    public String name;
    public String description;
    public boolean faceEnabled;
    /**
     * Stays 0 until setType is called.
     */
    public int type;

    public FaceParam setName(String name) {
        this.name = name;
        return this;
    }

    public FaceParam setDescription(String description) {
        this.description = description;
        return this;
    }

    public FaceParam setFaceEnabled(boolean faceEnabled) {
        this.faceEnabled = faceEnabled;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFaceEnabled() {
        return faceEnabled;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
