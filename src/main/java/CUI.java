/*
 * Console loop that loads a tabulated complex function from a file. On each pass it asks for an
 * algorithm type, an iteration count and parameters, then runs IterativeAlgorithm.run. It can then
 * print the per-iteration errors, show amplitude and phase plots, and save the result with ".gr"
 * appended to the name. The approximation is kept between passes, so a restart continues from the
 * previous result rather than from random phases.
 */
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;

import javax.swing.JFrame;

public class CUI {
 public static void main(String[] args) throws IOException {
  System.out.println("Введите название файла, содержащего функцию:");
  // Numbers land in nval and words in sval, so every answer is read as a single token.
  StreamTokenizer in = new StreamTokenizer(new BufferedReader(new InputStreamReader(System.in)));
  in.nextToken();
  String filename = in.sval;

  TabulatedFunction source = FileIO.read(filename);
  TabulatedFunction approximation = null;

  boolean stop = false;
  while (!stop) {
   System.out.println("Какой тип алгоритма используем?\n" +
           "0. Простой\n" +
           "1. Адаптивно-аддитивный\n" +
           "2. Адаптивно-регуляционный:");

   in.nextToken();
   int typeI = (int) in.nval;
   AlgorithmType type;
   // Any number other than 0 or 1 selects the regularization variant.
   if (typeI == 0) {
    type = AlgorithmType.Simple;
   } else if (typeI == 1) {
    type = AlgorithmType.AdaptiveAdditive;
   } else {
    type = AlgorithmType.AdaptiveRegularization;
   }

   System.out.println("Сколько итераций делать?");
   in.nextToken();
   int steps = (int) in.nval;

   System.out.println("Выводить ошибку?(y/n)");
   in.nextToken();
   String show = in.sval;
   boolean output = false;
   if (show.equals("y")) {
    output = true;
   }

   double gamma;
   switch (type) {
    case AdaptiveAdditive:
     System.out.println("Введите коэффициент гамма:");
     in.nextToken();
     gamma = in.nval;
     approximation = IterativeAlgorithm.run(source, approximation, type, steps, gamma, 0, output, 0);
     break;
    case AdaptiveRegularization:
     System.out.println("Введите коэффициент гамма:");
     in.nextToken();
     gamma = in.nval;

     System.out.println("Введите коэффициент альфа:");
     in.nextToken();
     double alpha = in.nval;

     System.out.println("Во сколько раз расширять область?");
     in.nextToken();
     // Scale multiplies the point count, so 1.5 on 100 points widens the grid to 150.
     float scale = (float) in.nval;

     approximation = IterativeAlgorithm.run(source, approximation, type, steps, gamma, alpha, output, scale);
     break;
    default:
     approximation = IterativeAlgorithm.run(source, approximation, type,
             steps, 0, 0, output, 0);
     break;
   }

   if (output) {
    // When output is true, run writes one line per iteration to this file, so steps lines are read
    // back.
    BufferedReader inerr = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream("error"))));
    for (int i = 0; i < steps; i++) {
     System.out.println(inerr.readLine());
    }
    inerr.close();
   }

   System.out.println("Показать графики?(y/n)");
   in.nextToken();
   show = in.sval;
   if (show.equals("y")) {
    showPlot(new Plotter1D("Амплитуды исходной функции и результата", source, approximation, 800, 600));
    showPlot(new Plotter2D("Фаза результата", approximation, 600, 600));
   }

   System.out.println("Сохранить в файл?(y/n)");
   in.nextToken();
   show = in.sval;
   output = false;
   if (show.equals("y")) {
    output = true;
   }
   if (output) {
    System.out.println("Введите имя файла:");
    in.nextToken();
    String file = in.sval;
    FileIO.write(file  + ".gr", approximation);
   }

   System.out.println("Начать заново?(y/n)");
   in.nextToken();
   show = in.sval;
   // Only n ends the loop; any other answer starts another pass.
   if (show.equals("n")) {
    stop = true;
   }
  }
 }

 /**
  * pack sizes the frame from the panel's preferred size, and closing it disposes only that window.
  */
 private static void showPlot(JFrame plot) {
  plot.pack();
  plot.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
  plot.setVisible(true);
 }
}
