/*
 * Sends one parameterised query with argument 7 through TaskRunnable; the database callback prints
 * the SQL and the argument list.
 */
package example;

import app.dispatch.TaskRunnable;
import java.util.List;
import sqlite.QueryDatabase;

// Runs job kind 4 as a caller does.
public class Example {
  public static void main(String[] args) {
    QueryDatabase db = new QueryDatabase((sql, arguments) -> System.out.println(sql + " " + arguments));
    new TaskRunnable(db, "SELECT * FROM notes WHERE id = ?", List.of(7), 4).run();
  }
}
