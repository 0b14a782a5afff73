/*
 * Reads and writes a tabulated complex function as text. The layout is a comment line, then a line
 * with the point count n, then n lines holding x, the real part and the imaginary part, separated
 * by whitespace. write emits the same layout that read parses, so a saved result can be loaded
 * again as a source.
 */
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class FileIO {
 public static TabulatedFunction read(String file) throws IOException {
  try (BufferedReader in = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(file))))) {
   TabulatedFunction tabulatedFunction = new ListTabulatedFunction();
   tabulatedFunction.setComment(in.readLine());

   int n = Integer.parseInt(in.readLine());

   // Only the first n data lines are read; later lines are ignored, and tokens after the third on
   // a line are skipped.
   for (int i = 0; i < n; i++) {
    String tmp = in.readLine();
    StringTokenizer stringTokenizer = new StringTokenizer(tmp);
    double r = Double.parseDouble(stringTokenizer.nextToken());
    double re = Double.parseDouble(stringTokenizer.nextToken());
    double im = Double.parseDouble(stringTokenizer.nextToken());
    Complex fr = new Complex(re, im);
    FunctionPoint point = new FunctionPoint(r, fr);
    tabulatedFunction.addPoint(point);
   }

   return tabulatedFunction;
  }
 }

 public static void write(String file, TabulatedFunction tabulatedFunction) throws FileNotFoundException, UnsupportedEncodingException {
  PrintWriter out = new PrintWriter(file, "UTF-8");

  out.println(tabulatedFunction.getComment());
  out.println(tabulatedFunction.getPointsCount());

  // Points are written in iteration order, which for the list implementation is insertion order.
  for (FunctionPoint tmp : tabulatedFunction) {
   out.println(tmp.getX() + " " + tmp.getY().getRe() + " " + tmp.getY().getIm());
  }

  out.close();
 }
}
