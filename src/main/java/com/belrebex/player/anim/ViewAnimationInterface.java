package com.belrebex.player.anim;

/**
 * 自定义动画
 */
public interface ViewAnimationInterface {
    //单例
    SpecialEffectsFactory factory = SpecialEffectsFactory.getInstance();

    /**
     * 入场动画
     *
     * @param custom_anima_type 自定义动画类型
     * @param fade_Time         动画时间
     * @param delayMillis       延时器时间
     * @param aniListener          动画结束监听器
     * @param color             当前状态  0，为不透明  1为透明
     */
    void animIn(int custom_anima_type, long fade_Time, long delayMillis, AniListener aniListener, int color);

    /**
     * 出场动画
     *
     * @param custom_anima_type 自定义动画类型
     * @param fade_Time         动画时间
     * @param delayMillis       延时器时间
     * @param aniListener          动画结束监听器
     * @param color             当前状态  0，为不透明  1为透明
     */
    void animOut(int custom_anima_type, long fade_Time, long delayMillis, AniListener aniListener, int color);
}
