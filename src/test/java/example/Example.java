package example;

import app.dispatch.TaskRunnable;
import java.util.List;
import sqlite.QueryDatabase;

// A caller running one job: kind 4 hands a query to the database's query callback.
public class Example {
  public static void main(String[] args) {
    QueryDatabase db = new QueryDatabase((sql, arguments) -> System.out.println(sql + " " + arguments));
    new TaskRunnable(db, "SELECT * FROM notes WHERE id = ?", List.of(7), 4).run();
  }
}
