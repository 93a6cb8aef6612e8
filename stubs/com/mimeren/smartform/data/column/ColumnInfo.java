// Stand-in for the smartform library's ColumnInfo: what a column click reports.
package com.mimeren.smartform.data.column;

public class ColumnInfo {
}
