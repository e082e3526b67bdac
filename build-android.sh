#!/bin/bash
# Called by exec-maven-plugin in generate-sources (pom.xml), after maven-dependency-plugin has copied
# all AARs to $T/aars/<scope>/.  Needs Debian packages: aapt android-framework-res unzip
set -euo pipefail
B=$1   # ${project.basedir}
T=$2   # ${project.build.directory}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

X=$T/aar-unpacked; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"
RES_ARGS=(); PKGS=()
for dir in "$T"/aars/*/; do
  scope=$(basename "$dir")
  for aar in "$dir"*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$X/$scope/$n
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # library classes: main/provided AARs -> target/classes, test/runtime-only AARs -> target/test-classes
    if [ "$scope" = test ]; then out=$T/test-classes; else out=$T/classes; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
    # library resources only for the app's (non-test) AARs
    if [ "$scope" != test ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 can't read the aapt2 shorthand <id name="x"/>; rewrite to <item type="id" name="x"/>
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
      RES_ARGS+=(-S "$d/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
EXTRA=$(printf "%s\n" "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" -I "$FW" -J "$GEN" -F "$T/resources.ap_" "${ASSETS[@]}"

# Robolectric "build system API" config (binary resources)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
EOP
