/*
 * Runs two E-CCC-Biclustering variants on one 5 by 5 toy dataset that contains missing entries,
 * and prints their intermediate matrices and bicluster listings. Both variants handle sign changes
 * and time lags: the first half uses the Allowing_MissingValues class and the second half the
 * Jumping_MissingValues class. A single DiscretizedExpressionMatrix, built once from the values, a
 * hand-written symbolic matrix and a three-symbol alphabet, feeds all six instances, each created
 * with argument 1. For each variant, three instances are built in turn and each prints two
 * matrices before its computation. The three runs call, in order, computeBiclusters(false), the
 * no-argument computeBiclusters(), and computeBiclusters with gene and condition quorums. Because
 * each instance prints both matrices before computing and its listing after, the output for the
 * two variants can be compared section by section.
 */
package jalrotec.tests;

import jalrotec.biclustering.DiscretizedExpressionMatrix;
import jalrotec.biclustering.E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues;
import jalrotec.biclustering.E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues;
import jalrotec.biclustering.ExpressionMatrix;
import jalrotec.biclustering.PostProcessedBiclusteringInDiscretizedMatrix;

///////////////////////////////////////////////////////////////////////////
/**
 * To test E-CCC-Biclustering with Sign Changes, Time Lags and Missing Values in the toy example.
 */
public class Test_E_CCC_Biclustering_SignChanges_TimeLags_MissingValues_TOY_EXAMPLE {
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Main method
     * @param args
     * @throws Exception 
     */
    public static void main(String[] args) throws Exception {
       
        //expression matrix (Integer.MIN_VALUE marks a missing value)
        String[] genesNames={"G1","G2","G3","G4","G5"};
        // Both arrays hold 5 names, matching the 5 rows and 5 columns below; gene names label rows
        // and condition names label columns.
        String[] conditionsNames={"C1","C2","C3","C4","C5"};
        // Integer.MIN_VALUE becomes -2147483648.0f when widened to float, and the conversion is
        // exact because the value is a power of two. These entries sit at G1/C1, G2/C3, G3/C1..C3,
        // G4/C2 and G5/C2. The symbolic matrix below holds '_' at exactly the same positions, and
        // '_' is not among the alphabet symbols 'D', 'N' and 'U'. G3 has only two present values,
        // at C4 and C5.
        float[][] expressionMatrix={{Integer.MIN_VALUE,0.73f,-0.54f,0.45f,0.25f},
                                  {-0.34f,0.46f,Integer.MIN_VALUE,0.76f,-0.44f},
                                  {Integer.MIN_VALUE,Integer.MIN_VALUE,Integer.MIN_VALUE,0.44f,-0.11f},
                                  {0.70f,Integer.MIN_VALUE,-0.41f,0.33f,0.35f},
                                  {0.70f,Integer.MIN_VALUE,0.7f,-0.33f,0.75f}};
        
        //symbolic matrix
        char[][] symbolicMatrix={{'_','U','D','U','N'},
                                 {'D','U','_','U','D'},
                                 {'_','_','_','U','N'},
                                 {'U','_','D','U','U'},
                                 {'U','_','U','D','U'}};
        
        //alphabet
        char[] alphabet={'D','N','U'};
        
        //expression matrix
       ExpressionMatrix m=new ExpressionMatrix(genesNames, conditionsNames, expressionMatrix, "organism", "geneID", "dataType");
       
       //discretized matrix
       DiscretizedExpressionMatrix dm=new DiscretizedExpressionMatrix(m, symbolicMatrix, alphabet, false);
       
      // Banners are printed after the matrices are built, so any exception from the constructors
      // above happens before any output appears.
      System.out.println();
      System.out.println("################################################################################################################");
      System.out.println("##### TESTING E-CCC-BICLUSTERING WITH SIGN-CHAMGES AND TIME-LAGS ALLOWING MISSING VALUES IN THE TOY EXAMPLE ####");
      System.out.println("################################################################################################################");
      System.out.println();
      // Only one alphabet is tested here, unlike the sign-change-only toy example.
      System.out.println("################################ 3 SYMBOL ALPHABET ##############################");
      
       //bicluster computation
       System.out.println();
       // First run of the first variant: instance b1, computed with computeBiclusters(false).
       System.out.println("********************************************************************************");
       System.out.println("************** COMPUTING MAXIMAL BICLUSTERS NOT FILTERING TRIVIAL **************");
       System.out.println("********************************************************************************");
       System.out.println();
       
        //compute biclusters allowing trivial ones
        E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues b1= new E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues(dm,1);
          
        //print matrix before computing biclusters
        System.out.println();
        // Two views are printed before computing. The first is the matrix returned by
        // getDiscretizedMatrixWithTimeLags, written with tab separators. The second is whatever
        // printMatrixToComputeSuffixTree writes for the same instance.
        System.out.println("MATRIX AFTER SIGN-CHANGES AND TIME-LAGS:");
        System.out.println();
        DiscretizedExpressionMatrix.writeSymbolicMatrix(b1.getDiscretizedMatrixWithTimeLags(), '\t');
        System.out.println();
        System.out.println("MATRIX TO COMPUTE SUFFIX TREE:");
        System.out.println();
        // This call prints by itself and returns nothing used here, so it is not wrapped in
        // writeSymbolicMatrix.
        b1.printMatrixToComputeSuffixTree();
        System.out.println();
        
        //compute biclusters allowing trivial ones
        b1.computeBiclusters(false);
          
        //print biclusters
          System.out.println();
          // Listing for b1, printed after computeBiclusters(false) has run on it.
          System.out.println("MAXIMAL E-CCC-BICLUSTERS WITH SIGN-CHANGES AND TIME-LAGS");
          System.out.println();
          PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b1);
          
          //bicluster computation
          System.out.println();
          // Second run: instance b2 is built from the same dm and argument, so only the
          // computeBiclusters form differs from b1.
          System.out.println("********************************************************************************");
          System.out.println("****************** COMPUTING MAXIMAL BICLUSTERS FILTERING TRIVIAL **************");
          System.out.println("********************************************************************************");
          System.out.println();
         
        //compute biclusters not allowing trivial ones
         E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues b2= new E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues(dm,1);
          
        //print matrix before computing biclusters
         System.out.println();
         // The same two matrices are printed again for b2 before it computes.
         System.out.println("MATRIX AFTER SIGN-CHANGES AND TIME-LAGS:");
         System.out.println();
         DiscretizedExpressionMatrix.writeSymbolicMatrix(b2.getDiscretizedMatrixWithTimeLags(), '\t');
         System.out.println();
         System.out.println("MATRIX TO COMPUTE SUFFIX TREE:");
         System.out.println();
         b2.printMatrixToComputeSuffixTree();
         System.out.println();
         
        //compute biclusters not allowing trivial ones
        b2.computeBiclusters();
          
        //print biclusters
          System.out.println();
          // Listing for b2 after the no-argument computeBiclusters().
          System.out.println("MAXIMAL NON-TRIVIAL E-CCC-BICLUSTERS WITH SIGN-CHANGES AND TIME-LAGS");
          System.out.println();
          PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b2);
          
          //bicluster computation
          System.out.println();
          // Third run of the first variant: instance b3, computed with explicit quorums.
          System.out.println("******************************************************************************************");
          System.out.println("************** COMPUTING MAXIMAL BICLUSTERS GIVEN GENE AND CONDITION QUORUM **************");
          System.out.println("******************************************************************************************");
          System.out.println();
          
          //compute biclusters for given genes and condition quorum
          E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues b3= new E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues(dm,1);
          
            //print matrix before computing biclusters
            System.out.println();
            // Matrices for b3, printed before the quorum-based computation.
            System.out.println("MATRIX AFTER SIGN-CHANGES AND TIME-LAGS:");
            System.out.println();
            DiscretizedExpressionMatrix.writeSymbolicMatrix(b3.getDiscretizedMatrixWithTimeLags(), '\t');
            System.out.println();
            System.out.println("MATRIX TO COMPUTE SUFFIX TREE:");
            System.out.println();
            b3.printMatrixToComputeSuffixTree();
            System.out.println();
          
          //compute biclusters with given genes and condition quorum
          int genesQuorum=2;
          int columnsQuorum=3;
          b3.computeBiclusters(genesQuorum, columnsQuorum);
          
         //print biclusters
         System.out.println();
         // The quorum values are echoed so the listing below can be tied to the settings that
         // produced it.
         System.out.println("GENES QUORUM = "+genesQuorum);
         System.out.println("CONDITIONS QUORUM = "+columnsQuorum);
         System.out.println();
         System.out.println("MAXIMAL NON-TRIVIAL E-CCC-BICLUSTERS WITH SIGN-CHANGES");
         System.out.println();
         // Listing for b3 after computeBiclusters(genesQuorum, columnsQuorum).
         PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b3);

        // Second half: the same dm and the same three-run sequence are repeated with the
        // Jumping_MissingValues class. As a result, the only change from the first half is the
        // class used.
        System.out.println();
        System.out.println("################################################################################################################");
        System.out.println("##### TESTING E-CCC-BICLUSTERING WITH SIGN-CHAMGES AND TIME-LAGS JUMPING MISSING VALUES IN THE TOY EXAMPLE ####");
        System.out.println("################################################################################################################");
        System.out.println();
        
      // Same three-symbol alphabet and matrix as above, since dm is not rebuilt.
      System.out.println("################################ 3 SYMBOL ALPHABET ##############################");
      
       //bicluster computation
       System.out.println();
       // First run of the second variant: instance b4, computed with computeBiclusters(false).
       System.out.println("********************************************************************************");
       System.out.println("************** COMPUTING MAXIMAL BICLUSTERS NOT FILTERING TRIVIAL **************");
       System.out.println("********************************************************************************");
       System.out.println();
       
      //compute biclusters allowing trivial ones
      E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues b4= new E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues(dm,1);
          
        //print matrix before computing biclusters
        System.out.println();
        // Both matrices are printed from b4 before computing, mirroring b1, so the two variants'
        // matrices can be compared directly.
        System.out.println("MATRIX AFTER SIGN-CHANGES AND TIME-LAGS:");
        System.out.println();
        DiscretizedExpressionMatrix.writeSymbolicMatrix(b4.getDiscretizedMatrixWithTimeLags(), '\t');
        System.out.println();
        System.out.println("MATRIX TO COMPUTE SUFFIX TREE:");
        System.out.println();
        // Prints b4's view of the matrix handed to the suffix tree, for comparison with the
        // Allowing variant's b1 output.
        b4.printMatrixToComputeSuffixTree();
        System.out.println();
        
        //compute biclusters allowing trivial ones
        b4.computeBiclusters(false);
          
        //print biclusters
          System.out.println();
          // Listing for b4 after computeBiclusters(false).
          System.out.println("MAXIMAL E-CCC-BICLUSTERS WITH SIGN-CHANGES AND TIME-LAGS");
          System.out.println();
          PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b4);
          
          //bicluster computation
          System.out.println();
          // Second run of the second variant: instance b5, computed with the no-argument
          // computeBiclusters().
          System.out.println("********************************************************************************");
          System.out.println("****************** COMPUTING MAXIMAL BICLUSTERS FILTERING TRIVIAL **************");
          System.out.println("********************************************************************************");
          System.out.println();
          
        //compute biclusters not allowing trivial ones
        E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues b5= new E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues(dm,1);
        
          //print matrix before computing biclusters
          System.out.println();
          System.out.println("MATRIX AFTER SIGN-CHANGES AND TIME-LAGS:");
          System.out.println();
          // Tab-separated matrix from b5, printed before its computation.
          DiscretizedExpressionMatrix.writeSymbolicMatrix(b5.getDiscretizedMatrixWithTimeLags(), '\t');
          System.out.println();
          System.out.println("MATRIX TO COMPUTE SUFFIX TREE:");
          System.out.println();
          b5.printMatrixToComputeSuffixTree();
          System.out.println();

          //compute biclusters not allowing trivial ones
          b5.computeBiclusters();
          
          //print biclusters
          System.out.println();
          // Listing for b5 after computeBiclusters().
          System.out.println("MAXIMAL NON-TRIVIAL E-CCC-BICLUSTERS WITH SIGN-CHANGES AND TIME-LAGS");
          System.out.println();
          PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b5);
          
          //bicluster computation
          System.out.println();
          // Third run of the second variant: instance b6 receives the quorums set for b3.
          System.out.println("******************************************************************************************");
          System.out.println("************** COMPUTING MAXIMAL BICLUSTERS GIVEN GENE AND CONDITION QUORUM **************");
          System.out.println("******************************************************************************************");
          System.out.println();
          
          //compute biclusters for given genes and condition quorum
          E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues b6= new E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues(dm,1);
          //print matrix before computing biclusters
          System.out.println();
          System.out.println("MATRIX AFTER SIGN-CHANGES AND TIME-LAGS:");
          System.out.println();
          // Matrices for b6, printed before computeBiclusters(genesQuorum, columnsQuorum).
          DiscretizedExpressionMatrix.writeSymbolicMatrix(b6.getDiscretizedMatrixWithTimeLags(), '\t');
          System.out.println();
          System.out.println("MATRIX TO COMPUTE SUFFIX TREE:");
          System.out.println();
          b6.printMatrixToComputeSuffixTree();
          System.out.println();
            
          //compute biclusters with given genes and condition quorum
          b6.computeBiclusters(genesQuorum, columnsQuorum);
          
          //print biclusters
          System.out.println();
          // The echoed values are the 2 and 3 set for the first variant.
          System.out.println("GENES QUORUM = "+genesQuorum);
          System.out.println("CONDITIONS QUORUM = "+columnsQuorum);
          System.out.println();
          System.out.println("MAXIMAL NON-TRIVIAL E-CCC-BICLUSTERS WITH SIGN-CHANGES");
          System.out.println();
          // Final listing, for b6; nothing follows it in this method.
          PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b6);
    }
}
