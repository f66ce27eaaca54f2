/*
 * Holds the data for one no-parking event along a route: text above and below, start, end and icon
 * positions with their coordinate indices, tilt, scale, a light flashing mode, ids and a
 * force-update flag. The state field holds one of the STATE_ values and flashState one of the
 * FLASH_ values, though nothing here checks either. Callers fill an event by assigning its public
 * fields directly or through Builder, whose chained setters collect values and whose build copies
 * them into a new event. Getters only read the fields back.
 */
package e3;

import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;

/**
 * describe: 禁停事件信息
 */

public class NoParkEvent {

    //禁停事件状态
    //无
    public static final int STATE_NONE   = 0;
    //显示
    public static final int STATE_SHOWN  = 1;
    //隐藏
    public static final int STATE_HIDDEN = 2;
    //绘制完成
    public static final int STATE_DONE   = 3;

    //灯光闪烁状态
    //关闭闪烁
    public static final int FLASH_OFF       = 0;
    //持续亮灯
    public static final int FLASH_ON        = 1;
    //闪烁
    public static final int FLASH_BLINK     = 2;
    //快闪
    public static final int FLASH_FAST_BLINK = 3;
    //慢闪
    public static final int FLASH_SLOW_BLINK = 4;

    /**
     * Holds a STATE_ value; a new event starts at 0, which equals STATE_NONE.
     */
    public int state;
    /**
     * Text for the top of the label; may be null, in which case toString shows topContent='null'.
     */
    @Nullable
    public String topContent;
    @Nullable
    public String bottomContent;
    /**
     * Nullable start position, kept alongside startCoorIdx.
     */
    @Nullable
    public LatLng startPos;
    /**
     * Plain int with no range check here; it is 0 unless set.
     */
    public int startCoorIdx;
    /**
     * tilt and scale are copied by the builder but left out of toString.
     */
    public float tilt;
    @Nullable
    public LatLng endPos;
    public int endCoorIdx;
    public float scale;
    //icon位置
    public LatLng iconPos;
    public int iconCoorIdx;
    //灯光闪烁
    public int flashState;

    //禁停事件id
    public int eventId;
    //禁停事件所在路线id
    public long routeId;
    //禁停事件所在path的id
    public long linkId;

    //是否每次都要更新
    public boolean forceUpdate;

    /**
     * Leaves every field at its default of 0, 0f, false or null; Builder.build relies on this and
     * then assigns each field.
     */
    public NoParkEvent() {
    }

    /**
     * Each getter returns the stored field as is, so a LatLng reference is shared with the caller
     * rather than copied.
     */
    public int getState() {
        return state;
    }

    @Nullable
    public String getTopContent() {
        return topContent;
    }

    @Nullable
    public String getBottomContent() {
        return bottomContent;
    }

    @Nullable
    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public float getTilt() {
        return tilt;
    }

    @Nullable
    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public float getScale() {
        return scale;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public int getFlashState() {
        return flashState;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Example: a default event gives NoParkEvent{state=0, flashState=0, topContent='null', ...}.
     */
    @Override
    public String toString() {
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Mutable holder with the same 16 fields as the event; each setter returns this so calls
     * chain, as in new Builder().setState(STATE_SHOWN).setEventId(7).build().
     */
    public static class Builder {
        public int state;
        @Nullable
        public String topContent;
        @Nullable
        public String bottomContent;
        @Nullable
        public LatLng startPos;
        public int startCoorIdx;
        @Nullable
        public LatLng endPos;
        public int endCoorIdx;
        public float tilt;
        public float scale;
        public LatLng iconPos;
        public int iconCoorIdx;
        public int flashState;

        //禁停事件id
        public int eventId;
        //禁停事件所在路线id
        public long routeId;
        //禁停事件所在path的id
        public long linkId;
        //是否每次都要更新
        public boolean forceUpdate;

        /**
         * Makes a fresh event on every call and copies all 16 fields into it, so later setter
         * calls leave events already built unchanged, while LatLng references stay shared.
         */
        public NoParkEvent build() {
            NoParkEvent noParkEvent = new NoParkEvent();
            noParkEvent.state = state;
            noParkEvent.topContent = topContent;
            noParkEvent.bottomContent = bottomContent;
            noParkEvent.startPos = startPos;
            noParkEvent.startCoorIdx = startCoorIdx;
            noParkEvent.tilt = tilt;
            noParkEvent.endPos = endPos;
            noParkEvent.endCoorIdx = endCoorIdx;
            noParkEvent.scale = scale;
            noParkEvent.iconPos = iconPos;
            noParkEvent.iconCoorIdx = iconCoorIdx;
            noParkEvent.flashState = flashState;
            noParkEvent.eventId = eventId;
            noParkEvent.routeId = routeId;
            noParkEvent.linkId = linkId;
            noParkEvent.forceUpdate = forceUpdate;
            return noParkEvent;
        }

        /**
         * Stores any int without checking it against the STATE_ values.
         */
        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setTopContent(@Nullable String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setBottomContent(@Nullable String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        /**
         * Null is accepted, matching the nullable field.
         */
        public Builder setStartPos(@Nullable LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndPos(@Nullable LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setTilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        /**
         * Takes values such as FLASH_FAST_BLINK (3); any int is stored as given.
         */
        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * routeId and linkId are longs while eventId is an int, so ids wider than 32 bits fit only
         * in the first two.
         */
        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        /**
         * Sets the flag the field comment describes as updating every time; it defaults to false.
         */
        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }
    }
}
