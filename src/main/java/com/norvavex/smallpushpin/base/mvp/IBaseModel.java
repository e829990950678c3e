/*
 * Empty interface for models in the base MVP layer; it declares no methods.
 */
package com.norvavex.smallpushpin.base.mvp;

public interface IBaseModel {
}
