// Stand-in.
package top.theillusivec4.curios.api.type.capability;

/**
 * Empty, unlike Curios' default methods.
 */
public interface ICurioItem { }
