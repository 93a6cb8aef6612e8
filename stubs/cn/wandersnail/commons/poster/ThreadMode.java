// Stand-in for wandersnail commons' ThreadMode (not served by any registry): the thread an observer method is called on.
package cn.wandersnail.commons.poster;

public enum ThreadMode {
    MAIN,
    BACKGROUND
}
