/*
 * Extends Function with indexed point access, adding and deleting points, a comment string that
 * FileIO stores as the first line, and iteration over points.
 */
import java.io.Serializable;

public interface TabulatedFunction extends Function, Serializable, Iterable<FunctionPoint>
{
    int getPointsCount(); // Количество точек, количество узлов, в которых задана функция
    FunctionPoint getPoint(int index);
    double getPointX(int index);
    Complex getPointY(int index);
    void deletePoint(int index);
    void addPoint(FunctionPoint point);
    String getComment();
    void setComment(String comment);
}
