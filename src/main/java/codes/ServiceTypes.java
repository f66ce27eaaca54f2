/*
 * Holds five integer type constants under the nested Kind class, with no behaviour.
 */
package codes;

/**
 * 服务类型常量
 */
public class ServiceTypes {

    public static class Kind {
        /**
         * The values are neither ordered nor contiguous, so compare them by exact value.
         */
        public static final int TYPE_A = 28;

        public static final int TYPE_B = 13;

        public static final int TYPE_C = 1;

        public static final int TYPE_D = 36;

        public static final int TYPE_E = 24;
    }
}
