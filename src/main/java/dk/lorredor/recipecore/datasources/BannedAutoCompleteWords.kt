/*
 * Holds one comma-separated string of short words, mostly Swedish.
 */
package dk.lorredor.recipecore.datasources

val bannedWords = "med,och,på,i,de,till,små,het,au,la,di,ett,av,al,för,flera,andra,stor,stora,per,vild,my,gul,liten,tre,five,två,en,one,nya,dl,seven,ny,mi,non,ett"
