/*
 * Abstract holder with one public field that refers to a w.
 */
package c2.a.b.a.a;

public abstract class v
{
  public w a;
}
