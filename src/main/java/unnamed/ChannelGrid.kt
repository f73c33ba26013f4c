/*
 * Stores floats in a fixed rows-by-columns grid, one FloatRow per row; every accessor indexes row
 * first, then column.
 */
package unnamed

internal class ChannelGrid(rows: Int, columns: Int) {
  val cells: Array<FloatRow> = Array(rows) { FloatRow(columns) }

  fun getValue(row: Int, column: Int): Float {
    return cells[row].get(column)
  }

  fun getCell(row: Int) = cells[row]

  fun setValue(row: Int, column: Int, value: Float) { cells[row].set(column, value) }
}
