package weekend.active.though.explode;

/**
 * 一根 K 线（即 {@link GarageShut}），K 线缓存 {@link infection.SessionState} 所用的名字
 */
public class CouponItem extends GarageShut {
}
