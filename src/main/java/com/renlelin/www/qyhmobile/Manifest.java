/*
 * Defines permission name strings, each prefixed with the application id, as constants in the
 * nested permission class so code can refer to them by field instead of repeating the literal
 * text.
 */
package com.renlelin.www.qyhmobile;

public final class Manifest {

    public static final class permission {
        public static final String PROCESS_PUSH_MSG = "com.renlelin.www.qyhmobile.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.renlelin.www.qyhmobile.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.renlelin.www.qyhmobile.permission.PUSH_WRITE_PROVIDER";
        public static final String KW_SDK_BROADCAST = "com.renlelin.www.qyhmobile.permission.KW_SDK_BROADCAST";
        /**
         * The split literal is joined at compile time into one constant string, the same as
         * writing it on a single line.
         */
        public static final String MIPUSH_RECEIVE = "com.renlelin.www.qyhmobile.permission" +
                ".MIPUSH_RECEIVE";
    }
}
