/*
 * Integer helpers that pick random animation ids and sort an id into one of two animation kinds
 * and one of two shift kinds.
 */
package com.belrebex.player.anim;

import java.util.Random;

public class AnimUtils {

    public  static int randomNumIn(){
        // Math.random() lies in [0, 1), so the cast gives 0 to 60 and the result is 1 to 61.
        return (int) (Math.random() * 61) + 1;
    }

    public  static int randomNumOut(){
        return (int) (Math.random() * 61) + 1;
    }

    //得到随机数
    public static int getRandom(int max,int min){
        int value = 0;
        try {
            Random rand = new Random();
            // Both bounds are inclusive. If max < min, nextInt throws and the catch leaves 0.
            value = rand.nextInt(max - min + 1) + min;
        }catch (Exception e){
        }
        return value;
    }

    public static int whichAnim(int animId){
        int result = 0;//0是自定义动画

        // These ranges are exactly the ids SpecialEffectsFactory accepts, so 36 gives 1 and 40
        // gives 0.
        if((animId >=8 && animId <=25) || (animId >=34 && animId <=36) || (animId >=49 && animId <=56)){
            result = 1;//1是旋转平移
        }else{
            result = 0; //0是自定义动画
        }
        return result;
    }

    public static int whichShift(int animId){
        int shift = 1;//0是旋转 1是平移

        // For example, 27 or 60 gives 0 and 30 gives 1.
        if((animId >=26 && animId <=29) || (animId >=59 && animId <=62)){
            shift = 0;//0是旋转
        }else{
            shift = 1; //1是平移
        }
        return shift;
    }
}
