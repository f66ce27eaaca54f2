/*
 * Describes the traffic-light countdown for one intersection: timing phases, a version, the
 * distance, entry and exit link ids, and int codes whose allowed values come from the nested
 * constant classes. Callers find the phase active at a given second of the day with phaseAt, which
 * asks each Phase whether its minute window covers that second. Equality and hashing use only
 * time, phases and version, so records with the same timing compare equal even when distance or
 * position differ. LightHideReasonEnum lists the reasons a light can be hidden.
 */
package com.didi.hawiinav.light;

import androidx.annotation.IntDef;

import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

/**
 * 红绿灯倒计时
 */
public class TrafficLightCountdownData {

    public static final String ROUTE_TAG = "RouteTrafficLight";
    //无版本号，路口无配时
    public static final int kindZero = 0;
    //无版本号，在路口配时之外，无路口配时
    public static final int kindOne = 1;
    //无版本号，路过中，有路口配时
    public static final int kindTwo = 2;
    //有版本号，路口无配时
    public static final int kindThree = 3;
    //有版本号，路口有配时
    public static final int kindFour = 4;
    /**
     * shrink, special and lane are plain ints. Their annotations have SOURCE retention, so they
     * only let lint check values against Status, Mode and Code; nothing is enforced at run time.
     */
    @Status.StatusDef
    public int shrink;
    public LatLng position;
    @Mode.ModeDef
    public int special;
    public int time;
    public List<Phase> phases;
    /**
     * 版本号
     */
    public String version;

    /**
     * 距离路口的距离
     */
    public int distance;

    /**
     * 路口进入link id
     */
    public long inLink;
    /**
     * 路口退出link id
     */
    public long outLink;
    @Code.CodeDef
    public int lane;
    public TrafficLightCountdownData() {
    }

    /**
     * Only time, phases and version are compared, so records with different distances, links or
     * codes are equal. Phases are compared with List.equals, element by element in order through
     * Phase.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrafficLightCountdownData that = (TrafficLightCountdownData) o;
        return time == that.time
                && Objects.equals(phases, that.phases)
                && Objects.equals(version, that.version);
    }

    /**
     * Uses the same three fields as equals, so equal records always get the same hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(time, phases, version);
    }

    /**
     * Joins the entry and exit link ids with an underscore; for example, inLink 101 and outLink
     * 202 give "101_202".
     */
    public String linkKey() {
        return inLink + "_" + outLink;
    }

    /**
     * Returns the first phase in list order whose window holds the given second, or null if none
     * does; phases must not be null. For example, a phase with start 480 and end 600 covers
     * seconds 28800 to 35999, so 30000 returns it.
     */
    public Phase phaseAt(int secondOfDay) {
        for (Phase phase : phases) {
            if (phase.contains(secondOfDay)) {
                return phase;
            }
        }
        return null;
    }

    /**
     * 是否为 1.0 版本
     */
    public boolean isVersionOne() {
        // The literal is the receiver, so a null version gives false instead of throwing.
        return "1.0".equals(version);
    }

    @Override
    public String toString() {
        // Leaves out position and lane.
        return "TrafficLightCountdownData{" +
                "T=" + time +
                ", PH=" + phases +
                ", V='" + version + '\'' +
                ", dis=" + distance +
                ", iLink=" + inLink +
                ", oLink=" + outLink +
                ", Shrink=" + shrink +
                ", special=" + special +
                '}';
    }

    /**
     * Version allows the same four values as Status.
     */
    @IntDef({Status.STATE_ZERO,
            Status.STATE_ONE,
            Status.STATE_TWO,
            Status.STATE_THREE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Version {
    }

    public static class Mode {
        /**
         * 未触发相位
         */
        public static final int MODE_ZERO = 0;
        /**
         * 相位触发
         */
        public static final int MODE_ONE = 1;
        /**
         * 挤灯触发
         */
        public static final int MODE_TWO = 2;
        /**
         * 缺失相位
         */
        public static final int MODE_THREE = 3;

        @IntDef({Mode.MODE_ZERO,
                Mode.MODE_ONE,
                Mode.MODE_TWO,
                Mode.MODE_THREE})
        @Retention(RetentionPolicy.SOURCE)
        public @interface ModeDef {
        }
    }

    public static class Status {
        /**
         * 默认
         */
        public static final int STATE_ZERO = 0;
        /**
         * 缩短
         */
        public static final int STATE_ONE = 1;
        /**
         * 恢复
         */
        public static final int STATE_TWO = 2;
        /**
         * 不触发
         */
        public static final int STATE_THREE = 3;

        @IntDef({STATE_ZERO,
                STATE_ONE,
                STATE_TWO,
                STATE_THREE})
        @Retention(RetentionPolicy.SOURCE)
        public @interface StatusDef {
        }
    }

    public static class Code {
        /**
         * 默认
         */
        public static final int codeZero = 0;
        public static final int codeOne = 1;
        public static final int codeTwo = 2;
        public static final int codeThree = 3;


        /**
         * 缩短，误减速 4
         */
        public static final int codeFour = 4;
        /**
         * 恢复，误减速， 5
         */
        public static final int codeFive = 5;
        /**
         * 缩短，路过变 6
         */
        public static final int codeSix = 6;
        /**
         * 进入路口，在时间段内，变换车道（非Omega 提示） 7
         */
        public static final int codeSeven = 7;
        /**
         * 正常触发 8
         */
        public static final int codeEight = 8;
        /**
         * 误报
         */
        public static final int codeFourteen = 14;

        /**
         * codeFourteen is the only allowed value outside 0 to 8.
         */
        @IntDef({Code.codeZero,
                Code.codeOne,
                Code.codeTwo,
                Code.codeThree,
                Code.codeFour,
                Code.codeFive,
                Code.codeSix,
                Code.codeSeven,
                Code.codeEight,
                Code.codeFourteen})
        @Retention(RetentionPolicy.SOURCE)
        public @interface CodeDef {
        }
    }

    /**
     * start and end are minutes of the day; the methods below multiply them by 60 to compare them
     * with seconds.
     */
    public static class Phase {
        /**
         * 此信号的开始时刻，单位分钟，以每天0:00为起点，范围[0,1440]
         */
        public int start;
        /**
         * 信号的结束时刻，单位分钟，范围[0,1440]
         */
        public int end;
        /**
         * 信号周长，单位秒，两次绿灯或黄灯亮起的时间间隔
         */
        public int cycle;
        /**
         * 绿灯时间
         */
        public int green;
        /**
         * 红灯时间
         */
        public int red;
        /**
         * 黄灯时间
         */
        public int yellow;
        /**
         * 相位绝对时间偏移量
         */
        public int offset;
        /**
         * 车道
         */
        public int lane;

        /**
         * lane is not compared, so phases that differ only in lane are equal and hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Phase phase = (Phase) o;
            return start == phase.start
                    && end == phase.end
                    && cycle == phase.cycle
                    && green == phase.green
                    && red == phase.red
                    && yellow == phase.yellow
                    && offset == phase.offset;
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end, cycle, green, red, yellow, offset);
        }

        @Override
        public String toString() {
            return "TrafficLightsPhase{" +
                    "start=" + start +
                    ", end=" + end +
                    ", cycle=" + cycle +
                    ", green=" + green +
                    ", red=" + red +
                    ", yellow=" + yellow +
                    ", offset=" + offset +
                    ", L=" + lane +
                    '}';
        }

        public boolean contains(int secondOfDay) {
            // The window is half-open: start*60 is inside and end*60 is not. With start 480 and
            // end 600, second 28800 is contained and 36000 is not.
            return start * 60 <= secondOfDay && secondOfDay < end * 60;
        }

        public int startTime() {
            // Window start in seconds plus offset; start 480 with offset 15 gives 28815.
            return (start * 60) + offset;
        }

        public boolean isOutside(int secondOfDay) {
            // Both ends count as inside here, so second end*60 is neither contained nor outside:
            // with end 600, second 36000 returns false from both methods.
            return secondOfDay < start * 60 || secondOfDay > end * 60;
        }
    }

    /**
     * Reasons a light can be hidden; a new LightHideInfo starts with None.
     */
    public enum LightHideReasonEnum {
        TrafficLightHideReason_None,
        TrafficLightHideReason_Pass,
        TrafficLightHideReason_Offline,
        TrafficLightHideReason_SwitchRoute,
        TrafficLightHideReason_ExitFullScreenGuide,
        TrafficLightHideReason_EventIdle,
        TrafficLightHideReason_PhaseUpdate
    }
}
