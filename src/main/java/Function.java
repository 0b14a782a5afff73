/**
 * Complex-valued function of a real argument on [left, right].
 */
public interface Function {
 double getLeftDomainBorder(); // Левая граница отрезка, на котором определена функция.
 double getRightDomainBorder(); // Правая граница отрезка, на котором определена функция.
 Complex getFunctionValue(double x); // Значение функции от аргумента
}
