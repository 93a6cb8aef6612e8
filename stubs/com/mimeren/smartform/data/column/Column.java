// Stand-in for the smartform library's Column: one column of a table, handed to cell click listeners.
package com.mimeren.smartform.data.column;

public class Column<T> {
}
