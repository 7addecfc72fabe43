/*
 * Writes one log line to System.out, prefixed with the name of its level: 1 trace, 2 info,
 * 4 error, 8 warning, 16 notice.
 */
package dormerix.core;

public final class Logger {
    public static void log(int level, String message) {
        String name;
        if (level == 1) {
            name = "TRACE";
        } else if (level == 2) {
            name = "INFO";
        } else if (level == 4) {
            name = "ERROR";
        } else if (level == 8) {
            name = "WARNING";
        } else {
            name = "NOTICE";
        }
        System.out.println(new StringBuffer().append('[').append(name).append("] ").append(message).toString());
    }
}
