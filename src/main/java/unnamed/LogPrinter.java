/*
 * Joins the lines into one box-drawn string and logs it in a single AppLog call, so the lines stay
 * together.
 */
package unnamed;

/** Logs lines as one framed block. */
public final class LogPrinter {

    private LogPrinter() {
    }

    public static void printBlock(String... lines) {
        StringBuilder block = new StringBuilder("┌────────\n");
        for (String line : lines) {
            block.append("│ ").append(line).append('\n');
        }
        AppLog.log("LogPrinter", block.append("└────────").toString());
    }
}
