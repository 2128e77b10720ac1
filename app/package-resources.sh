#!/usr/bin/env bash
# Packages src/main/res and src/main/AndroidManifest.xml with Debian's aapt against
# framework-res.apk and the res folders of the libraries' AARs (unpacked by android-libs).
# Writes R for the app and for each library package whose classes read their own R (same ids),
# the resource file that Robolectric loads, and Robolectric's test_config.properties.
# Usage: package-resources.sh <unpacked aar folder> <target folder>
set -euo pipefail
aars=$1 out=$2 src=$(cd "$(dirname "$0")/../src/main" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
packages=androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget
packages=$packages:androidx.coordinatorlayout:androidx.core:com.google.android.exoplayer2.ui:androidx.fragment
packages=$packages:com.bumptech.glide:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:com.google.android.material
packages=$packages:androidx.media:com.google.android.gms.common:androidx.recyclerview:androidx.savedstate
packages=$packages:androidx.transition:androidx.viewpager2

rm -rf "$out/lib-res" "$out/generated-sources/r"
mkdir -p "$out/lib-res" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res_args=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$out/lib-res/$name"
  res_args+=(-S "$out/lib-res/$name")
done
# aapt (aapt1) rejects three aapt2-only forms in these libraries; each is rewritten to its aapt1
# equivalent: <id name=".."/> in values, format= on android: attributes in declare-styleable, and
# an @id/ used before its @+id/ declaration.
grep -rlE '<id name=' "$out"/lib-res/*/values* | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
sed -i -E 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g; s#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' \
  "$out"/lib-res/constraintlayout/values/values.xml
for layout in "$out"/lib-res/material/layout/*.xml; do sed -i 's#"@id/#"@+id/#g' "$layout"; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$out/generated-sources/r" -M "$src/AndroidManifest.xml" -I "$framework" \
  -S "$src/res" "${res_args[@]}" --extra-packages "$packages" -F "$out/resources.ap_"
# aapt's javadoc makes up most of each R; javac reads the rest faster.
find "$out/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$src/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
PROPS
