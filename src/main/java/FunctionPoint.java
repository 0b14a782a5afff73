/*
 * Holds one sample of a complex-valued function: a real abscissa and a complex value. There are no
 * setters, but the copy constructor and clone both share the same Complex object rather than
 * copying it. Any in-place change to y is therefore seen through every copy.
 */
import java.io.Serializable;

public class FunctionPoint implements Serializable, Cloneable
{
 private double x;
 private Complex y;

 public FunctionPoint(double x, Complex y)
 {
  this.x = x;
  this.y = y;
 }
 public FunctionPoint(FunctionPoint point)
 {
  this.x = point.x;
  this.y = point.y;
 }
 public FunctionPoint()
 {
  this.x = 0;
  this.y = new Complex();
 }

 public double getX()
 {
  return x;
 }
 public Complex getY()
 {
  return y;
 }

 public String toString()
 {
  StringBuilder tmp = new StringBuilder("(");
  tmp.append(this.x);
  tmp.append("; ");
  tmp.append(this.y.toString());
  tmp.append(")");
  return tmp.toString();
 }

 /**
  * x is compared with ==, so a point whose x is NaN equals only itself.
  */
 public boolean equals(Object o)
 {
  return
          o instanceof FunctionPoint
                  &&
          (
                  o == this
                          ||
                  this.x == ((FunctionPoint) o).x
                          &&
                  this.y.equals(((FunctionPoint) o).y)
          );
 }
 public int hashCode()
 {
  return Double.valueOf(x).hashCode() ^ y.hashCode();
 }
 public Object clone()
 {
  Object result = null;
  try
  {
   result = super.clone();
  }
  catch (CloneNotSupportedException e)
  {
   throw new InternalError();
  }
  return result;
 }
}
