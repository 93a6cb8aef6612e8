// Stand-in for droidninja filepicker's SortingTypes (not served by any registry): order of listed documents.
package droidninja.filepicker.models.sort;

public enum SortingTypes {
    NAME
}
