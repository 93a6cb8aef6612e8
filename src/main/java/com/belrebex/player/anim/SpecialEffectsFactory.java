/*
 * Maps an integer animation id to a new entry or exit effect object through one shared factory
 * instance. effectIn and effectOut accept the same 29 ids: 8 to 25, 34 to 36 and 49 to 56. For
 * each id they build the class of the same name, with In in place of Out, so an id used for entry
 * also picks the matching exit. Each call builds a fresh object, so two callers never receive the
 * same effect instance. AnimUtils.whichAnim returns 1 for exactly these ids, so it can screen an
 * id before either method is called; any other id ends in an IllegalArgumentException.
 */
package com.belrebex.player.anim;

import com.belrebex.player.anim.impl.in.AroundToCenterCricleIn;
import com.belrebex.player.anim.impl.in.AroundToCenterCrossIn;
import com.belrebex.player.anim.impl.in.AroundToCenterRectIn;
import com.belrebex.player.anim.impl.in.AroundToCenterRhomIn;
import com.belrebex.player.anim.impl.in.BelowCoverIn;
import com.belrebex.player.anim.impl.in.CenterToAroundCricleIn;
import com.belrebex.player.anim.impl.in.CenterToAroundCrossIn;
import com.belrebex.player.anim.impl.in.CenterToAroundRectIn;
import com.belrebex.player.anim.impl.in.CenterToAroundRhomIn;
import com.belrebex.player.anim.impl.in.LeftBelowCoverBiasIn;
import com.belrebex.player.anim.impl.in.LeftBelowCoverStraightIn;
import com.belrebex.player.anim.impl.in.LeftCoverIn;
import com.belrebex.player.anim.impl.in.LeftRightClosedIn;
import com.belrebex.player.anim.impl.in.LeftRightOpenIn;
import com.belrebex.player.anim.impl.in.LeftTopCoverBiasIn;
import com.belrebex.player.anim.impl.in.LeftTopCoverStraightIn;
import com.belrebex.player.anim.impl.in.MosaicInBig;
import com.belrebex.player.anim.impl.in.MosaicInMiddle;
import com.belrebex.player.anim.impl.in.MosaicInSmall;
import com.belrebex.player.anim.impl.in.RightBelowCoverBiasIn;
import com.belrebex.player.anim.impl.in.RightBelowCoverStraightIn;
import com.belrebex.player.anim.impl.in.RightCoverIn;
import com.belrebex.player.anim.impl.in.RightTopCoverBiasIn;
import com.belrebex.player.anim.impl.in.RightTopCoverStraightIn;
import com.belrebex.player.anim.impl.in.ShadesInHorizontal;
import com.belrebex.player.anim.impl.in.ShadesInVertical;
import com.belrebex.player.anim.impl.in.TopBelowClosedIn;
import com.belrebex.player.anim.impl.in.TopBelowOpenIn;
import com.belrebex.player.anim.impl.in.TopCoverIn;
import com.belrebex.player.anim.impl.out.AroundToCenterCricleOut;
import com.belrebex.player.anim.impl.out.AroundToCenterCrossOut;
import com.belrebex.player.anim.impl.out.AroundToCenterRectOut;
import com.belrebex.player.anim.impl.out.AroundToCenterRhomOut;
import com.belrebex.player.anim.impl.out.BelowCoverOut;
import com.belrebex.player.anim.impl.out.CenterToAroundCricleOut;
import com.belrebex.player.anim.impl.out.CenterToAroundCrossOut;
import com.belrebex.player.anim.impl.out.CenterToAroundRectOut;
import com.belrebex.player.anim.impl.out.CenterToAroundRhomOut;
import com.belrebex.player.anim.impl.out.LeftBelowCoverBiasOut;
import com.belrebex.player.anim.impl.out.LeftBelowCoverStraightOut;
import com.belrebex.player.anim.impl.out.LeftCoverOut;
import com.belrebex.player.anim.impl.out.LeftRightClosedOut;
import com.belrebex.player.anim.impl.out.LeftRightOpenOut;
import com.belrebex.player.anim.impl.out.LeftTopCoverBiasOut;
import com.belrebex.player.anim.impl.out.LeftTopCoverStraightOut;
import com.belrebex.player.anim.impl.out.MosaicOutBig;
import com.belrebex.player.anim.impl.out.MosaicOutMiddle;
import com.belrebex.player.anim.impl.out.MosaicOutSmall;
import com.belrebex.player.anim.impl.out.RightBelowCoverBiasOut;
import com.belrebex.player.anim.impl.out.RightBelowCoverStraightOut;
import com.belrebex.player.anim.impl.out.RightCoverOut;
import com.belrebex.player.anim.impl.out.RightTopCoverBiasOut;
import com.belrebex.player.anim.impl.out.RightTopCoverStraightOut;
import com.belrebex.player.anim.impl.out.ShadesOutHorizontal;
import com.belrebex.player.anim.impl.out.ShadesOutVertical;
import com.belrebex.player.anim.impl.out.TopBelowClosedOut;
import com.belrebex.player.anim.impl.out.TopBelowOpenOut;
import com.belrebex.player.anim.impl.out.TopCoverOut;

public class SpecialEffectsFactory {
    //线程安全单例
    private static final SpecialEffectsFactory factory = new SpecialEffectsFactory();

    /**
     * Private, so getInstance is the only way to reach a factory.
     */
    private SpecialEffectsFactory(){

    }

    /**
     * Returns the eagerly built instance, which is never null once the class has loaded.
     */
    public static SpecialEffectsFactory getInstance(){
        return factory;
    }

    /**
     * 消失
     * @return
     */
    public SpecialEffectsOut effectOut(int animId){
        // Every case returns, so nothing falls through. Ids 26 to 33, ids 37 to 48, and any id
        // below 8 or above 56 reach the throw below.
        switch (animId){
            // Ids 8 to 19 return the twelve Cover classes: four sides, then four Bias corners,
            // then four Straight corners. For example, effectOut(9) builds RightCoverOut.
            case 8://左
                return new LeftCoverOut();
            case 9://右
                return new RightCoverOut();
            case 10://上
                return new TopCoverOut();
            case 11://下
                return new BelowCoverOut();
            case 12://左上
                return new LeftTopCoverBiasOut();
            case 13://右上
                return new RightTopCoverBiasOut();
            case 14://左下
                return new LeftBelowCoverBiasOut();
            case 15://右下
                return new RightBelowCoverBiasOut();
            case 16://左上直线
                return new LeftTopCoverStraightOut();
            case 17://右上直线
                return new RightTopCoverStraightOut();
            case 18://左下直线
                return new LeftBelowCoverStraightOut();
            case 19://右下直线
                return new RightBelowCoverStraightOut();
            // Ids 20 and 21 pick the horizontal or vertical Shades class, and 22 to 25 the Open
            // and Closed pairs.
            case 20://百叶窗水平
                return new ShadesOutHorizontal();
            case 21://百叶窗垂直
                return new ShadesOutVertical();
            case 22://左右拉幕
                return new LeftRightOpenOut();
            case 23://上下拉幕
                return new TopBelowOpenOut();
            case 24://左右合幕
                return new LeftRightClosedOut();
            case 25://上下合幕
                return new TopBelowClosedOut();
            // The three mosaic ids run small, middle, big in ascending order.
            case 34://马赛克小
                return new MosaicOutSmall();
            case 35://马赛克中
                return new MosaicOutMiddle();
            case 36://马赛克大
                return new MosaicOutBig();
            // Ids 49 to 52 are CenterToAround and 53 to 56 are AroundToCenter, both in Rect, Rhom,
            // Cross, Cricle order. Subtracting 4 from an upper id gives the same shape in the
            // other direction: 53 Rect pairs with 49 Rect.
            case 49://中心向四周实四边形消失
                return new CenterToAroundRectOut();
            case 50://中心向四周实菱形消失
                return new CenterToAroundRhomOut();
            case 51://中心向方实星形消失
                return new CenterToAroundCrossOut();
            case 52://中心向四周实圆形消失
                return new CenterToAroundCricleOut();
            case 53://四周向中心实四边形消失
                return new AroundToCenterRectOut();
            case 54://四周向中心实菱形消失
                return new AroundToCenterRhomOut();
            case 55://四周向中心实驱除消失
                return new AroundToCenterCrossOut();
            case 56://四周向中心实圆形消失
                return new AroundToCenterCricleOut();
        }

        // Reached for any id without a case, so the caller gets an exception instead of a null.
        throw new IllegalArgumentException("参数类型不匹配！");
    }

    /**
     * 显示
     * @return
     */
    public SpecialEffectsIn effectIn(int animId){

        // Mirrors effectOut case by case, so effectIn(n) and effectOut(n) build classes whose
        // names differ only in In versus Out.
        switch (animId){
            // effectIn(8) returns LeftCoverIn, where effectOut(8) returns LeftCoverOut.
            case 8://左
                return new LeftCoverIn();
            case 9://右
                return new RightCoverIn();
            case 10://上
                return new TopCoverIn();
            case 11://下
                return new BelowCoverIn();
            case 12://左上
                return new LeftTopCoverBiasIn();
            case 13://右上
                return new RightTopCoverBiasIn();
            case 14://左下
                return new LeftBelowCoverBiasIn();
            case 15://右下
                return new RightBelowCoverBiasIn();
            case 16://左上直线
                return new LeftTopCoverStraightIn();
            case 17://右上直线
                return new RightTopCoverStraightIn();
            case 18://左下直线
                return new LeftBelowCoverStraightIn();
            case 19://右下直线
                return new RightBelowCoverStraightIn();
            case 20://百叶窗水平
                return new ShadesInHorizontal();
            case 21://百叶窗垂直
                return new ShadesInVertical();
            case 22://左右拉幕
                return new LeftRightOpenIn();
            case 23://上下拉幕
                return new TopBelowOpenIn();
            case 24://左右合幕
                return new LeftRightClosedIn();
            case 25://上下合幕
                return new TopBelowClosedIn();
            case 34://马赛克小
                return new MosaicInSmall();
            case 35://马赛克中
                return new MosaicInMiddle();
            case 36://马赛克大
                return new MosaicInBig();
            case 49://中心向四周实四边形显示
                return new CenterToAroundRectIn();
            case 50://中心向四周实菱形显示
                return new CenterToAroundRhomIn();
            case 51://中心向方实星形显示
                return new CenterToAroundCrossIn();
            case 52://中心向四周实圆形显示
                return new CenterToAroundCricleIn();
            // effectIn(55) gives AroundToCenterCrossIn, the reverse-direction counterpart of id
            // 51's CenterToAroundCrossIn.
            case 53://四周向中心实四边形显示
                return new AroundToCenterRectIn();
            case 54://四周向中心实菱形显示
                return new AroundToCenterRhomIn();
            case 55://四周向中心实驱除显示
                return new AroundToCenterCrossIn();
            case 56://四周向中心实圆形显示
                return new AroundToCenterCricleIn();

        }

        // Follows the same rule as effectOut: ids 26 to 33, ids 37 to 48, and any id outside 8 to
        // 56 throw, so null is never returned.
        throw new IllegalArgumentException("参数类型不匹配！");
    }
}
