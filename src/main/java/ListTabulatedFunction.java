/*
 * Keeps points in a linked list in the order addPoint receives them, with no sorting or duplicate
 * check. The domain borders are therefore just the first and last points added.
 */
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ListTabulatedFunction implements TabulatedFunction {
 private final List<FunctionPoint> list;
 private String comment;

 public ListTabulatedFunction() {
  this.list = new LinkedList<>();
 }

 public int getPointsCount() {
  return this.list.size();
 }

 /**
  * The returned point is a new object but shares its Complex value with the stored one.
  */
 public FunctionPoint getPoint(int index) {
  return new FunctionPoint(list.get(index));
 }

 public double getPointX(int index) {
  return list.get(index).getX();
 }

 public Complex getPointY(int index) {
  return list.get(index).getY();
 }

 public void deletePoint(int index) {
  list.remove(index);
 }

 public void addPoint(FunctionPoint point) {
  list.add(point);
 }

 public double getLeftDomainBorder() {
  return list.get(0).getX();
 }

 public double getRightDomainBorder() {
  return list.get(list.size() - 1).getX();
 }

 /**
  * Scans down from the second-to-last point to the first node not above x and interpolates
  * linearly, which assumes ascending x; points (0, 0) and (2, 4) with x = 0.5 give 1. Outside the
  * borders, or with a single point, the result is NaN.
  */
 public Complex getFunctionValue(double x) {
  if (x <= getRightDomainBorder() && x >= getLeftDomainBorder()) {
   for (int i = list.size() - 2; i >= 0; i--) {
    FunctionPoint point1 = list.get(i);
    if (x >= point1.getX()) {
     FunctionPoint point2 = list.get(i + 1);
     return point1.getY().plus(point2.getY().minus(point1.getY()).multiply((x - point1.getX()) / (point2.getX() - point1.getX())));
    }
   }
  }

  return new Complex(Double.NaN, Double.NaN);
 }

 public Iterator<FunctionPoint> iterator() {
  return list.iterator();
 }

 public String getComment() {
  return comment;
 }

 public void setComment(String comment) {
  this.comment = comment;
 }
}
