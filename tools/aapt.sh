#!/bin/bash
set -euo pipefail
mod=$1; aars=$2; android=$3
t=$mod/target; rm -rf $t/generated-sources/r; mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools $t/aapt-empty-assets
python3 "$(dirname "$0")/fixres.py" "$aars" $t/aar-res
resargs=(-S $mod/src/main/res)
for d in $t/aar-res/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ] || continue
  resargs+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $mod/src/main/AndroidManifest.xml "${resargs[@]}" -I "$android" \
  --extra-packages arla.activities.se.arla.android:dk.lorredor.components \
  -J $t/generated-sources/r -F $t/resources.ap_ --output-text-symbols $t
python3 "$(dirname "$0")/rgen.py" $t/R.txt $t/aar-res $t/generated-sources/r
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $mod/src/main/AndroidManifest.xml | head -1)
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$mod/src/main/AndroidManifest.xml
android_merged_resources=$mod/src/main/res
android_merged_assets=$t/aapt-empty-assets
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
P
