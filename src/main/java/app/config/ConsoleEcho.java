/*
 * Reads one line from standard input and prints it back unchanged.
 */
package app.config;

import java.util.Scanner;

public class ConsoleEcho {

    public static void echoLine(String[] args) {
        Scanner in = new Scanner(System.in);
        String line = in.nextLine();
        System.out.println(line);
    }

}
