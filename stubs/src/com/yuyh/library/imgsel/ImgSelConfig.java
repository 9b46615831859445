// Stand-in for the image selector's ImgSelConfig: the options of one ImgSelActivity run, made by its Builder.
package com.yuyh.library.imgsel;

public class ImgSelConfig {
    final ImageLoader loader;
    final boolean multiSelect;
    final int btnBgColor;
    final int titleBgColor;
    final int statusBarColor;
    final int backResId;
    final String title;
    final boolean needCamera;
    final int maxNum;
    final boolean needWaterMask;
    final boolean needSend;

    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        multiSelect = builder.multiSelect;
        btnBgColor = builder.btnBgColor;
        titleBgColor = builder.titleBgColor;
        statusBarColor = builder.statusBarColor;
        backResId = builder.backResId;
        title = builder.title;
        needCamera = builder.needCamera;
        maxNum = builder.maxNum;
        needWaterMask = builder.needWaterMask;
        needSend = builder.needSend;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int btnBgColor = 0xFF2196F3;
        private int titleBgColor = 0xFF3F51B5;
        private int statusBarColor = 0xFF303F9F;
        private int backResId;
        private String title = "图片";
        private boolean needCamera = true;
        private int maxNum = 9;
        private boolean needWaterMask;
        private boolean needSend;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder needWaterMask(boolean needWaterMask) {
            this.needWaterMask = needWaterMask;
            return this;
        }

        public Builder needSend(boolean needSend) {
            this.needSend = needSend;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
