/*
 * Prints the fixed string 1.5.12 to standard output when run directly as a program.
 */
package air.com.sg.mobile.gods.gamebase;

public class GetVersionCode {
    public static void main(String[] args) {
        System.out.println("1.5.12");
    }
}
