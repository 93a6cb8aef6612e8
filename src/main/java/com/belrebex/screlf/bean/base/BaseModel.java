/*
 * IModel whose onCleared does nothing, for models with nothing to release.
 */
package com.belrebex.screlf.bean.base;

public class BaseModel implements IModel {

    @Override
    public void onCleared() {

    }
}
