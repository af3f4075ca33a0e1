package jalrotec.biclustering;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * An expression matrix with its symbolic version. A cell whose symbol is not in the alphabet
 * is a missing value.
 */
public class DiscretizedExpressionMatrix extends ExpressionMatrix implements IDiscretizedMatrix {

    protected char[][] symbolicExpressionMatrix;
    protected char[] alphabet;
    protected boolean isVBTP;

    public DiscretizedExpressionMatrix(ExpressionMatrix m, char[][] symbolicMatrix, char[] alphabet, boolean isVBTP){
        super(m.genesNames, m.conditionsNames, m.geneExpressionMatrix, m.organism, m.geneID, m.dataType);
        this.symbolicExpressionMatrix = symbolicMatrix;
        this.alphabet = alphabet;
        this.isVBTP = isVBTP;
    }

    public char[][] getSymbolicExpressionMatrix(){
        return symbolicExpressionMatrix;
    }

    public char[] getAlphabet(){
        return alphabet;
    }

    public boolean getIsVBTP(){
        return isVBTP;
    }

    /**
     * Prints the matrix to standard output, one row a line, symbols joined by the separator.
     */
    public static void writeSymbolicMatrix(char[][] matrix, char separator){
        PrintWriter out = new PrintWriter(System.out);
        writeSymbolicMatrix(matrix, separator, out);
        out.flush();
    }

    /**
     * Writes the matrix to the file, as writeSymbolicMatrix() prints it.
     */
    public static void writeSymbolicMatrixToFileTXT(char[][] matrix, char separator, String fileName) throws IOException {
        PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
        writeSymbolicMatrix(matrix, separator, out);
        out.close();
    }

    private static void writeSymbolicMatrix(char[][] matrix, char separator, PrintWriter out){
        for(int i=0; i<matrix.length; i++){
            StringBuilder line = new StringBuilder();
            for(int j=0; j<matrix[i].length; j++){
                if(j > 0)
                    line.append(separator);
                line.append(matrix[i][j]);
            }
            out.println(line);
        }
    }
}
