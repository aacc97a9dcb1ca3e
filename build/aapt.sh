#!/bin/bash
# Compiles the app's res/ with every unpacked library's res/ (app first), writes R.java for the app and
# each library package, the resources file for Robolectric, and the test config that points Robolectric at it.
set -e
OUT="$1"; FRAMEWORK="$2"; BASE="$(cd "$(dirname "$0")/.." && pwd)"
RES=(-S "$BASE/src/main/res"); PKGS=()
# Unpack each AAR (again when it changes); its classes.jar and libs/*.jar go to the class path (the output folder).
mkdir -p "$OUT/classes"
for f in "$OUT"/aar-files/*.aar; do
  d="$OUT/aar/$(basename "$f" .aar)"
  cmp -s "$f" "$d/.aar" && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  # aapt1 reads no <id name=".."/> tags (lifecycle 2.3, savedstate 1.1): write them as <item type="id">.
  [ -d "$d/res/values" ] && sed -i 's|<id name=|<item type="id" name=|' "$d"/res/values/*.xml
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$OUT/classes"; done
  cp "$f" "$d/.aar"
done
for d in "$OUT"/aar/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
mkdir -p "$OUT/generated-sources/r" "$OUT/robolectric/com/android/tools"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" "${RES[@]}" \
  -J "$OUT/generated-sources/r" --extra-packages "$EXTRA" -F "$OUT/resources.ap_"
cat > "$OUT/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.lanvalor.ntocc_ctms_shipperLT
PROPS
