/*
 * Plain mutable holder of three ints with no behaviour of its own.
 */
package ValvaLia;

final class IntTriple
{
  int first;
  int second;
  int third;
  
  IntTriple()
  {
  }
}
