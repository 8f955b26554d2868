#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved, merges their classes into one folder and links the app's
# resources with theirs through Debian's aapt: R.java for every package, and the resource table
# (resources.ap_) that Robolectric reads.
# Usage: link-resources.sh BUILD_DIR FRAMEWORK_RES_APK   (run from the pom; paths as Maven gives them)
set -euo pipefail
out=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"

mkdir -p "$out/aars" "$out/aar-classes" "$out/generated-sources/r"
res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
packages=(com.beltabex com.bridera.epmoney.epmoneylib)

IFS=: read -r -a aars < "$out/aars.txt" || true
for aar in "${aars[@]}"; do
  [[ "$aar" == *.aar ]] || continue
  name=$(basename "$aar" .aar)
  dir="$out/aars/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out/aar-classes" -x 'META-INF/*' 2>/dev/null || true; fi
    done
    touch "$dir/.unpacked"
  fi
  # the support-library AARs give their packages' R only: their res/ clashes with AndroidX's
  if [[ "$aar" != */com/android/support/* ]] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${res_args[@]}" \
  -I "$framework" \
  -J "$out/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"

# androidx.cardview.R: the first commit holds a copy with ids that aapt can't reproduce, left out of the
# build by its path (pom.xml); the generated one, which matches the linked table, is kept under another path.
mkdir -p "$out/generated-sources/r/cardview"
mv -f "$out/generated-sources/r/androidx/cardview/R.java" "$out/generated-sources/r/cardview/R.java"
