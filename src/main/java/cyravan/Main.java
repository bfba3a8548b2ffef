/*
 * Entry point whose main body is empty, so running it does nothing.
 */
package cyravan;

public class Main {
    public static void main(String[] args) {
    }
}
